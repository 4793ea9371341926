/*
 * Exposes the scale, name, layers and array entries of a PropertyMap under CosName keys. The
 * layers and array getters first write a default into the map when the key is missing, so later
 * reads find that stored entry. asMap returns the same map that the accessors change.
 */
package com.prirara.identification.photo.idphoto;

public class PropertyHolder implements PropertyHolderApi
{
	public static final String TYPE_D = "D";
	public static final String TYPE_S = "S";
	public final PropertyMap props;
	
	public PropertyHolder()
	{
		this.props = new PropertyMap();
	}
	
	public PropertyHolder(PropertyMap props)
	{
		this.props = props;
	}
	
	public float getFloatValue()
	{
		// A missing SCALE entry reads as 1.0f.
		return props.getFloat(CosName.SCALE, 1.0f);
	}
	
	public ColorSpaceValue getLayers()
	{
		// A missing LAYERS entry becomes three CosInteger.ZERO entries, stored in the map before
		// use.
		ConfigStore2 layers = (ConfigStore2) props.get(CosName.LAYERS);
		if (layers == null)
		{
			layers = new ConfigStore2();
			layers.add(CosInteger.ZERO);
			layers.add(CosInteger.ZERO);
			layers.add(CosInteger.ZERO);
			props.put(CosName.LAYERS, layers);
		}
			return new ColorSpaceValue(layers.toArray(), RenderingIntent.DEFAULT);
	}
	
	public NestedArray getNestedArray()
	{
		ConfigStore2 array = (ConfigStore2) props.get(CosName.ARRAY);
		if (array == null)
		{
			array = new ConfigStore2();
			array.add(CosInteger.THREE);
			props.put(CosName.ARRAY, array);
		}
		// The stored array is added as one element of a new outer ConfigStore2, and NestedArray
		// gets that outer store with index 0.
		final ConfigStore2 copy = new ConfigStore2();
		copy.add(array);
		return new NestedArray(copy, 0);
	}
	
	public String getName()
	{
		// A missing NAME entry reads as TYPE_S.
		return props.getString(CosName.NAME, TYPE_S);
	}
	
	public void setLayers(ColorSpaceValue layers)
	{
		final ConfigStore2 array = (layers != null ? layers.getArray() : null);
		props.put(CosName.LAYERS, array);
	}
	
	public void setName(String name)
	{
		props.putString(CosName.NAME, name);
	}
	
	public void setFloatValue(float value)
	{
		props.putFloat(CosName.SCALE, value);
	}
	
	public void setArray(ConfigStore2 array)
	{
		// The conditional yields array itself in both branches.
		final ConfigStore2 copy = (array == null ? null : array);
		props.put(CosName.ARRAY, copy);
	}
	
	@Override
	public PropertyMap asMap()
	{
		return props;
	}
}
