/*
 * Reads the whole content behind a URI (a shared or picked file) through the content resolver.
 * A URI that can't be opened throws FileNotFoundException.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public final class UriReader {
    public static byte[] readBytes(Context context, Uri uri) throws IOException {
        try (InputStream input = context.getContentResolver().openInputStream(uri)) {
            if (input == null) {
                throw new FileNotFoundException(uri.toString());
            }
            return StreamUtils.readBytes(input);
        }
    }
}
