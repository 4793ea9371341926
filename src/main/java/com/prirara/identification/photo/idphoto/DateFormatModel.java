package com.prirara.identification.photo.idphoto;

import freemarker.core.u2bbuff9e;
import freemarker.template.TemplateModelException;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Wraps one java.text.DateFormat. DateFormat is not synchronized, so sharing an instance across
 * threads needs external locking.
 */
public class DateFormatModel extends u2bbuff9e {
    public final DateFormat dateFormat;

    public DateFormatModel(DateFormat rawFormat) {
        this.dateFormat = rawFormat;
    }

    // Parses the text with the wrapped format.
    @Override
    public Date ʻ(String s) throws ParseException {
        return dateFormat.parse(s);
    }

    // Describes the wrapped format by its pattern where one is available.
    @Override
    public String 对你笑呵呵因为我讲礼貌() {
        return dateFormat instanceof SimpleDateFormat
                ? ((SimpleDateFormat) dateFormat).toPattern() : dateFormat.toString();
    }

    // Formats the template value's date with the wrapped format.
    @Override
    public String 老子吃火锅你吃火锅底料(TemplateDateValue templateValue) throws TemplateModelException {
        // Formatting is done entirely by the wrapped format, including its time zone and locale.
        return dateFormat.format(templateValue.getDate());
    }

    @Override
    public boolean 老子明天不上班() {
        return true;
    }
}
