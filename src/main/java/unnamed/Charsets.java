/*
 * Looks up common charsets once at class initialization and keeps UTF-8, US-ASCII and ISO-8859-1
 * in static fields.
 */
package unnamed;

import java.nio.charset.Charset;

public abstract class Charsets {

  public static final Charset utf8;

  public static final Charset usAscii;

  public static final Charset isoLatin1;

  static {
    Charset charset = Charset.forName("UTF-8");
    // getClass() forces a dereference; Charset.forName itself throws for an unsupported name,
    // which would make class initialization fail.
    charset.getClass();
    utf8 = charset;

    charset = Charset.forName("UTF-16");
    charset.getClass();
    charset = Charset.forName("UTF-16BE");
    charset.getClass();
    charset = Charset.forName("UTF-16LE");
    charset.getClass();
    charset = Charset.forName("US-ASCII");
    charset.getClass();
    usAscii = charset;
    charset = Charset.forName("ISO-8859-1");
    charset.getClass();
    isoLatin1 = charset;
  }
}
