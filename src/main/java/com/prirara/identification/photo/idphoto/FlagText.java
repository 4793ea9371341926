/*
 * Holds a text string that starts empty and a boolean flag that starts false, each reachable as a
 * public field or through a plain getter and setter.
 */
package com.prirara.identification.photo.idphoto;

public class FlagText
{
	public String text = "";
	public void setText(String value)
	{
		text = value;
	}
	public String getText()
	{
		return text;
	}
	public boolean flag = false;
	public void setFlag(boolean value)
	{
		flag = value;
	}
	public boolean isFlag()
	{
		return flag;
	}
}
