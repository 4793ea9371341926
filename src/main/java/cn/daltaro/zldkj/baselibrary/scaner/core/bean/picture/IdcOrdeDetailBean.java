/*
 * Holds read-only detail of an order: money, int codes, size and resolution strings, a single
 * final photo URL and a list of IdcBean photos. There are no setters or constructor, so unset
 * strings and the list stay null and unset ints stay 0. The id is a String here, unlike the int
 * ids in RepairOrderBean and PrintOrdeListBean, so ids from these beans need converting before
 * they can be compared.
 */
package cn.daltaro.zldkj.baselibrary.scaner.core.bean.picture;

import cn.daltaro.zldkj.baselibrary.scaner.core.bean.idphoto.IdcBean;

import java.util.List;

public class IdcOrdeDetailBean {
    private String id;
    private String title;
    private String order_money;
    private int order_type;
    private int user_type;
    private int bg_type;
    private String pixel_size;
    private String print_size;
    private String file_size;
    private String resolution;
    private String final_photo_url_single;
    /**
     * Despite the name, this holds IdcBean objects rather than URL strings. It is null, not empty,
     * when absent.
     */
    private List<IdcBean> photo_url;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getOrder_money() {
        return order_money;
    }

    public int getOrder_type() {
        return order_type;
    }

    public int getUser_type() {
        return user_type;
    }

    public int getBg_type() {
        return bg_type;
    }

    public String getPixel_size() {
        return pixel_size;
    }

    public String getPrint_size() {
        return print_size;
    }

    public String getFile_size() {
        return file_size;
    }

    public String getResolution() {
        return resolution;
    }

    public String getFinal_photo_url_single() {
        return final_photo_url_single;
    }

    public List<IdcBean> getPhoto_url() {
        return photo_url;
    }
}
