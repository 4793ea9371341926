/*
 * Splits a string on the '.' character (code 46) one token at a time. pos holds the start of the
 * next token, or -1 once the last token has been handed out.
 */
package com.prirara.identification.photo.idphoto;

public class DotTokenizer {
    public String myString;
    public int pos;

    public DotTokenizer(String str) {
        this.myString = str;
        this.pos = 0;
    }

    /**
     * Example: "a.b." yields "a", "b", then "", and afterwards null. An empty input yields one
     * empty token, so hasMoreTokens is true before the first call even then.
     */
    public String nextToken() {
        if (this.pos == -1) {
            return null;
        }
        int indexOf = this.myString.indexOf(46, this.pos);
        if (indexOf == -1) {
            String substring = this.myString.substring(this.pos);
            this.pos = -1;
            return substring;
        }
        String substring2 = this.myString.substring(this.pos, indexOf);
        this.pos = indexOf + 1;
        return substring2;
    }

    public boolean hasMoreTokens() {
        return this.pos != -1;
    }
}
