/*
 * A convolution filter whose nine-entry kernel is rebuilt from one scale factor by setScale, which
 * prepare calls each time it runs.
 */
package com.prirara.identification.photo.idphoto;

public class EdgeFilter extends ConvolutionFilter
{
    public float scale;
  
    public EdgeFilter()
    {
      this(1.0F);
    }
  
    /**
     * Only stores the scale. No kernel is built until setScale or prepare runs.
     */
    public EdgeFilter(float paramFloat)
    {
      this.scale = paramFloat;
    }
  
    public void setScale(float paramFloat)
    {
      this.scale = paramFloat;
      // Indices 0–8 hold -2s, -s, 0, -s, 1, s, 0, s, 2s. With s = 0.5 that is -1, -0.5, 0, -0.5,
      // 1, 0.5, 0, 0.5, 1, and index 4 stays at 1 whatever the scale.
      float[] arrayOfFloat = new float[9];
      arrayOfFloat[0] = 		(-2.0F * paramFloat);
      arrayOfFloat[1] = 		(-paramFloat);
      arrayOfFloat[2] = 0.0F;
      arrayOfFloat[3] = 		(-paramFloat);
      arrayOfFloat[4] = 1.0F;
      arrayOfFloat[5] = paramFloat;
      arrayOfFloat[6] = 0.0F;
      arrayOfFloat[7] = paramFloat;
      arrayOfFloat[8] = (2.0F * paramFloat);
      setKernel(arrayOfFloat);
    }
  
    public float getScale()
    {
      return this.scale;
    }
  
    @Override
    public void reset()
    {
      super.reset();
    }
  
    @Override
    public void prepare()
    {
      // Rebuilds the kernel after the base class prepares, so a scale set through the constructor
      // or the field takes effect here.
      super.prepare();
      setScale(this.scale);
    }
}
