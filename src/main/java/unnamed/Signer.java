/*
 * The upload seal: signs data with the app's author key, an EC P-256 key that the Android key
 * store makes under the alias "hanzap-author" with a key attestation whose challenge is the
 * author context AttestationVerifier checks. The seal is {"android": {"chain": [Base64 DER
 * certificates, leaf first], "signature": Base64 SHA256withECDSA over the data}}; the receiving
 * side (a server, or AttestationVerifier for dictionary files) checks the chain up to Google's
 * roots, the challenge and the app's signer. Where the key store or its attestation is missing,
 * nothing is signed and VerificationUnavailableException says so.
 */
package unnamed;

import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;

import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.cert.Certificate;
import java.security.spec.ECGenParameterSpec;
import java.util.Base64;

import org.json.JSONArray;
import org.json.JSONObject;

public final class Signer {
    public static final Signer INSTANCE = new Signer();
    /** The same signer, as DiagnosticReporter reads it. */
    public static final Signer instance = INSTANCE;
    public static final String ALIAS = "hanzap-author";

    private Signer() {
    }

    /** Makes the author key if the key store has none yet. */
    public final synchronized void prepare() {
        try {
            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            keyStore.load(null);
            if (keyStore.containsAlias(ALIAS)) {
                return;
            }
            KeyPairGenerator generator = KeyPairGenerator.getInstance(KeyProperties.KEY_ALGORITHM_EC, "AndroidKeyStore");
            generator.initialize(new KeyGenParameterSpec.Builder(ALIAS, KeyProperties.PURPOSE_SIGN)
                    .setAlgorithmParameterSpec(new ECGenParameterSpec("secp256r1"))
                    .setDigests(KeyProperties.DIGEST_SHA256)
                    .setAttestationChallenge(AttestationVerifier.authorContext)
                    .build());
            generator.generateKeyPair();
        } catch (Exception e) {
            throw new VerificationUnavailableException("no attested key", e);
        }
    }

    /** The same as prepare. */
    public final void init() {
        prepare();
    }

    /** Seals data; prepare must have made the key. */
    public final synchronized JSONObject sign(byte[] data) {
        Certificate[] chain;
        PrivateKey key;
        try {
            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            keyStore.load(null);
            chain = keyStore.getCertificateChain(ALIAS);
            key = (PrivateKey) keyStore.getKey(ALIAS, null);
        } catch (Exception e) {
            throw new VerificationUnavailableException("no attested key", e);
        }
        // A key without an attestation has a chain of one self-made certificate.
        if (key == null || chain == null || chain.length < 2) {
            throw new VerificationUnavailableException("no key attestation", null);
        }
        try {
            Base64.Encoder encoder = Base64.getEncoder();
            JSONArray certificates = new JSONArray();
            for (Certificate certificate : chain) {
                certificates.put(encoder.encodeToString(certificate.getEncoded()));
            }
            Signature signature = Signature.getInstance("SHA256withECDSA");
            signature.initSign(key);
            signature.update(data);
            JSONObject android = new JSONObject()
                    .put("chain", certificates)
                    .put("signature", encoder.encodeToString(signature.sign()));
            return new JSONObject().put("android", android);
        } catch (Exception e) {
            throw new IllegalStateException("signing failed", e);
        }
    }
}
