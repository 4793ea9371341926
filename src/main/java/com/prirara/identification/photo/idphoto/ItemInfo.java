/*
 * A mutable data holder for one entry: a title, subtitle, index, count, level, checked flag,
 * description, remark and a list of ItemEntry children. Fields are public and are also reached
 * through plain getters and setters.
 */
package com.prirara.identification.photo.idphoto;

import java.util.ArrayList;
import java.util.List;

public class ItemInfo extends ImageDecoderBase
{
    public String title;
    public String subtitle;
    /**
     * Numbers default to 0 and checked to false until they are set.
     */
    public int index = 0;
    public int count = 0;
    public String description;
    public boolean checked = false;
    public String remark;
    /**
     * Created here, so getItems is non-null unless the field is reassigned directly.
     */
    public List<ItemEntry> items = new ArrayList();
    public int level = 0;
  
    public ItemInfo() {}
  
    public String getTitle()
    {
      return this.title;
    }
  
    public String getSubtitle()
    {
      return this.subtitle;
    }
  
    public int getIndex()
    {
      return this.index;
    }
  
    public int getLevel()
    {
      return this.level;
    }
  
    public int getCount()
    {
      return this.count;
    }
  
    /**
     * Returns the live internal list, so changes the caller makes show up in this object.
     */
    public List<ItemEntry> getItems()
    {
      return this.items;
    }
  
    public String getDescription()
    {
      return this.description;
    }
  
    public String getRemark()
    {
      return this.remark;
    }
  
    public boolean isChecked()
    {
      return this.checked;
    }
  
    public void setTitle(String paramString)
    {
      this.title = paramString;
    }
  
    public void setSubtitle(String paramString)
    {
      this.subtitle = paramString;
    }
  
    public void setIndex(int paramInt)
    {
      this.index = paramInt;
    }
  
    public void setLevel(int paramInt)
    {
      this.level = paramInt;
    }
  
    public void setCount(int paramInt)
    {
      this.count = paramInt;
    }
  
    /**
     * Copies the entries into the existing list instead of keeping the argument, so later changes
     * to the caller's list have no effect here. A null or empty argument leaves the list empty.
     */
    public void setItems(List<ItemEntry> paramList)
    {
      this.items.clear();
      if ((paramList != null) && (!paramList.isEmpty())) {
        this.items.addAll(paramList);
      }
    }
  
    public void setDescription(String paramString)
    {
      this.description = paramString;
    }
  
    public void setChecked(boolean paramBoolean)
    {
      this.checked = paramBoolean;
    }
  
    public void setRemark(String paramString)
    {
      this.remark = paramString;
    }
}
