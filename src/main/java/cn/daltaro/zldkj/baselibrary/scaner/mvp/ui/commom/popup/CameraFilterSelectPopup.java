/*
 * Popup that lists filter names in a vertical RecyclerView and reports the index of the tapped
 * row. The constructor attaches a FilterSelectAdapter whose child-click handler marks the row,
 * closes the popup and notifies the FilterSelectListener. Callers fill the list with
 * setFilterNames and can preselect a row with selectFilter.
 */
package cn.daltaro.zldkj.baselibrary.scaner.mvp.ui.commom.popup;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.daltaro.zldkj.baselibrary.scaner.mvp.ui.commom.adapter.FilterSelectAdapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import androidx.annotation.NonNull;
import com.prirara.identification.photo.idphoto.R;

import java.util.Arrays;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class CameraFilterSelectPopup extends BasePopupWindow {
    public View contentView;
    public FilterSelectAdapter filterAdapter;
    public FilterSelectListener listener;

    public CameraFilterSelectPopup(Context context) {
        super(context);
        // contentView is only assigned in onCreateContentView() and must already be set here.
        RecyclerView rvFilter = contentView.findViewById(R.id.rv_filter);
        rvFilter.setLayoutManager(new LinearLayoutManager(context));
        // The adapter is created inline and kept in filterAdapter, which setFilterNames and
        // selectFilter use later.
        rvFilter.setAdapter(filterAdapter = new FilterSelectAdapter());
        filterAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // The row is marked before dismiss() and the callback, so the selection shows even with no
                // listener.
                filterAdapter.setSelectedPosition(position);
                dismiss();
                // The index passed to the listener is the same position just given to
                // setSelectedPosition.
                if (listener != null) listener.onFilterSelected(position);
            }
        });
    }

    public void setListener(FilterSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateContentView() {
        contentView = createPopupById(R.layout.popup_camera_top_filter);
        return contentView;
    }

    /**
     * Arrays.asList gives a fixed-size list backed by the array. A null array throws
     * NullPointerException before the adapter is touched.
     */
    public void setFilterNames(String[] filterNames) {
        List<String> filterNameList = Arrays.asList(filterNames);
        filterAdapter.setNewData(filterNameList);
    }

    /**
     * Only marks the row in the adapter. The listener is not called, and the popup is neither
     * shown nor dismissed.
     */
    public void selectFilter(int selectedIndex) {
        filterAdapter.setSelectedPosition(selectedIndex);
    }

    public interface FilterSelectListener {
        void onFilterSelected(int index);
    }
}
