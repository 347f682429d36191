/*
 * The trust data AttestationVerifier loads once, by kind, from the app's Java resources:
 * 1 the Google key-attestation root keys (/hanzap/google-roots.json: a JSON array of
 *   certificates, each Base64 DER or PEM), an empty list when the resource is missing, so that
 *   every Android seal then fails its root check;
 * 2 the Apple App Attest root certificate (/hanzap/apple-app-attestation-root.pem), refusing the
 *   seal ("seal"/"root") when it is missing;
 * 3 the revoked certificate serials (/hanzap/google-revoked.txt: one lowercase hex serial per
 *   line, "#" starts a comment), none when the resource is missing;
 * 4 the parameters of the P-256 curve.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.AlgorithmParameters;
import java.security.PublicKey;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.security.spec.ECGenParameterSpec;
import java.security.spec.ECParameterSpec;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashSet;
import java.util.Locale;

import org.json.JSONArray;

public final class LazyInitializer implements Action {
    public final byte kind;

    public LazyInitializer(byte kind) {
        this.kind = kind;
    }

    private static byte[] resource(String name) throws Exception {
        try (InputStream in = LazyInitializer.class.getResourceAsStream(name)) {
            if (in == null) {
                return null;
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) > 0) {
                out.write(buffer, 0, read);
            }
            return out.toByteArray();
        }
    }

    private static X509Certificate certificate(String text) throws Exception {
        String body = text.trim();
        byte[] der;
        if (body.startsWith("-----BEGIN")) {
            String base64 = body.replaceAll("-----[A-Z ]+-----", "").replaceAll("\\s+", "");
            der = Base64.getDecoder().decode(base64);
        } else {
            der = Base64.getDecoder().decode(body.replaceAll("\\s+", ""));
        }
        return (X509Certificate) CertificateFactory.getInstance("X.509").generateCertificate(new ByteArrayInputStream(der));
    }

    @Override
    public final Object get() {
        try {
            switch (this.kind) {
                case 1: {
                    ArrayList<PublicKey> keys = new ArrayList<>();
                    byte[] json = resource("/hanzap/google-roots.json");
                    if (json != null) {
                        JSONArray roots = new JSONArray(new String(json, StandardCharsets.UTF_8));
                        for (int i = 0; i < roots.length(); i++) {
                            keys.add(certificate(roots.getString(i)).getPublicKey());
                        }
                    }
                    return keys;
                }
                case 2: {
                    byte[] pem = resource("/hanzap/apple-app-attestation-root.pem");
                    if (pem == null) {
                        throw new ImportException("seal", 0, "root");
                    }
                    return certificate(new String(pem, StandardCharsets.US_ASCII));
                }
                case 3: {
                    HashSet<String> serials = new HashSet<>();
                    byte[] text = resource("/hanzap/google-revoked.txt");
                    if (text != null) {
                        for (String line : new String(text, StandardCharsets.UTF_8).split("\n")) {
                            String serial = line.replaceAll("#.*", "").trim().toLowerCase(Locale.ROOT);
                            if (!serial.isEmpty()) {
                                serials.add(serial);
                            }
                        }
                    }
                    return serials;
                }
                default: {
                    AlgorithmParameters parameters = AlgorithmParameters.getInstance("EC");
                    parameters.init(new ECGenParameterSpec("secp256r1"));
                    return parameters.getParameterSpec(ECParameterSpec.class);
                }
            }
        } catch (ImportException e) {
            throw e;
        } catch (Exception e) {
            throw new IllegalStateException("trust data " + this.kind, e);
        }
    }
}
