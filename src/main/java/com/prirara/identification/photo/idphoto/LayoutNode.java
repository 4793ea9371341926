/*
 * Holds the mutable measurement and linkage data of one layout tree node in public fields, with
 * getters that return the index and position fields unchanged. Only the children list is final, so
 * it can be filled but not replaced. parentIndex starts at INVALID.
 */
package com.prirara.identification.photo.idphoto;

import java.util.ArrayList;
import java.util.List;

/**
 * 布局树中的一个节点，保存布局所需的测量结果
 */
public class LayoutNode {
	/**
	 * 相应LayoutItem的可选标签
	 */
	@ColorRes
	public int tag ;

	/**
	 * 无效索引的标识符
	 */
	public static final int INVALID = -1;
	/**
	 * 表示“无”的标识符
	 */
	public static final int NONE = 0;

	/**
	 * 此项的起始索引
	 */
	public int startIndex;

	/**
	 * 此项的结束索引
	 */
	public int endIndex;

	/**
	 * 此项的起始位置
	 */
	public int startPos = 0;

	/**
	 * 此项的结束位置
	 */
	public int endPos = 0;

	/**
	 * 相应LayoutItem所需的间隔
	 */
	@ColorRes
	public int[] gapSizes = null ;

	/**
	 * 一个标志，指示该项目是否被选中。
	 */
	public boolean selected ;

	/**
	 * 父节点的索引，默认为 INVALID。
	 */
	public int parentIndex = INVALID;

	/**
	 * 与此节点关联的布局项目。
	 */
	public LayoutItem parent ;

	/**
	 * 直接子布局项目列表。
	 */
	public final List<LayoutItem> children = new ArrayList<>();

	/**
	 * 布局项目的宽度。
	 */
	public int width ;

	/**
	 * 布局项目的高度。
	 */
	public int height ;

	/**
	 * 布局项目在树中的深度。
	 */
	public int depth ;

	/**
	 * Nothing keeps startIndex at or below endIndex, so callers must keep the range ordered
	 * themselves.
	 */
	public int getStartIndex() {
		return startIndex;
	}

	public int getEndPos() {
		return endPos;
	}

	public int getEndIndex() {
		return endIndex;
	}

	public int getStartPos() {
		return startPos;
	}
}
