package com.prirara.identification.photo.idphoto;

/**
 * Provides functionality for typical use cases of setting JPEG compression.
 */
@RequiresApi(21)
public final class JpegSettings extends SettingsBase<JpegOptions>
{
    public static final float DEFAULT_QUALITY = 0.92f;

    // Creates an instance of the default options the settings.
    // Used by super constructor.
    public static JpegOptions createOptions()
    {
        return new JpegOptions();
    }

    /**
     * Flag false and quality 0.92. The builder itself is returned as the JpegParams.
     */
    public static JpegParams createParams()
    {
        JpegParamsBuilder builder = new JpegParamsBuilder();
        builder.setFlag(false);
        builder.setQuality(DEFAULT_QUALITY);
        return builder;
    }

    /**
     * Creates a JpegSettings class with default options.
     */
    public JpegSettings()
    {
        // createOptions and createParams are static because they run before the super constructor.
        super(createOptions(), createParams());
    }
}
