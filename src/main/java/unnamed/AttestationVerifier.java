/*
 * Verifies a client's device attestation for a message built from an AttestationRequest. It
 * returns the platform label with the leaf certificate's EC public key as a 65-byte uncompressed
 * point, or throws an ImportException carrying a short reason code. verifyAttestation takes one of
 * two paths: an Android key-attestation chain read from the JSON "android" object, or an App
 * Attest attestation plus assertion read from the "ios" object. Both paths share the static
 * helpers for Base64 and certificate decoding, chain signature checks, SHA-256, curve checks and
 * point encoding, along with lazily read trust material. Checks run in a fixed order, and the
 * first one that does not hold ends verification through fail.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.PublicKey;
import java.security.Signature;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.security.interfaces.ECPublicKey;
import java.security.spec.ECParameterSpec;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class AttestationVerifier {
    /**
     * Lowercase hex strings compared against the signer digests listed in an Android attestation.
     * Every listed digest must be a member of this set, and a single digest outside it fails with
     * "signer".
     */
    public static final Set<String> allowedSignerDigests = SetUtils.setOf(new String[]{
            "11b9510298a6f4b6960d262119ce91cf30b3cf23fa4a84e79cad00b1a0d99c3d",
            "4838b338c6399020f2d43e00d6891b2d4b6db4dcf99e490e28c83d4da0c6deed"
    });

    /**
     * UTF-8 bytes of the author context string. On Android the attestation challenge field must
     * equal these bytes exactly, while the iOS path hashes the same text followed by a newline,
     * the key id text and another newline.
     */
    public static final byte[] authorContext;
    /**
     * Basic Base64 decoder shared by every decode in this class. It rejects characters outside the
     * standard alphabet, so URL-safe or line-broken input throws and is reported with the caller's
     * reason code.
     */
    public static final Base64.Decoder base64Decoder;
    /**
     * X.509 factory created once in the static block and used for the Android chain, the iOS x5c
     * chain and PEM parsing.
     */
    public static final CertificateFactory x509Factory;
    /**
     * Read through get() and used as a List of trusted PublicKey objects; the last certificate of
     * an Android chain must verify under one of them.
     */
    public static final LazyValue androidRootKeys;
    /**
     * Read through get() as an X509Certificate whose public key must verify the last certificate
     * of an iOS x5c chain.
     */
    public static final LazyValue appleRootCertificate;
    /**
     * Read through get() as a Set of serial numbers in the form BigInteger.toString(16) gives. Any
     * Android chain certificate whose serial is in it fails with "revoked".
     */
    public static final LazyValue revokedSerials;
    // expected App Attest AAGUID: "appattest" padded with zero bytes
    public static final byte[] expectedAaguid;
    /**
     * Read through get() as an ECParameterSpec whose group order and curve asP256PublicKey
     * compares against.
     */
    public static final LazyValue p256Spec;

    static {
        // Any failure during setup, such as the X.509 factory being unavailable, is rethrown
        // unchecked. Loading the class then fails instead of leaving these finals unset.
        try {
            Charset charset = Encodings.utf8;
            authorContext = "sampleapp-author-v1".getBytes(charset);
            base64Decoder = Base64.getDecoder();
            x509Factory = CertificateFactory.getInstance("X.509");
            // Each LazyValue wraps a LazyInitializer chosen by a byte selector. The casts at the
            // get() calls in this class show what each one holds.
            androidRootKeys = new LazyValue(new LazyInitializer((byte) 1));
            appleRootCertificate = new LazyValue(new LazyInitializer((byte) 2));
            revokedSerials = new LazyValue(new LazyInitializer((byte) 3));
            // Nine ASCII bytes plus seven zero bytes give the sixteen-byte value.
            expectedAaguid = ByteArrays.concat("appattest".getBytes(charset), new byte[7]);
            // development-environment value, not accepted
            "appattestdevelop".getBytes(charset);
            p256Spec = new LazyValue(new LazyInitializer((byte) 4));
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Always throws: the ImportException with category "seal" and the given reason code goes out
     * through sneakyThrow, so a caller never continues past the call. The "throw null" after each
     * call is never reached; it only lets Java's flow analysis see that the branch ends.
     */
    public static void fail(String code) {
        try {
            throw new ImportException("seal", 0, code);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Returns the key as ECPublicKey only when it is an EC key whose group order and curve both
     * equal those of p256Spec. Any other key type or curve gives null, which every caller turns
     * into "key_type".
     */
    public static ECPublicKey asP256PublicKey(PublicKey key) {
        ECPublicKey ec = null;
        if (key instanceof ECPublicKey) {
            ec = (ECPublicKey) key;
        }
        if (ec != null) {
            // Both the order and the curve must match; a mismatch in either one returns null.
            if (ObjectUtils.equal(ec.getParams().getOrder(), ((ECParameterSpec) p256Spec.get()).getOrder())) {
                if (ObjectUtils.equal(ec.getParams().getCurve(), ((ECParameterSpec) p256Spec.get()).getCurve())) {
                    return ec;
                }
            }
        }
        return null;
    }

    /**
     * Turns PEM text into a certificate. It drops blank lines and lines starting with five dashes,
     * joins the remaining Base64 lines with no separator and decodes the result as DER.
     */
    public static X509Certificate parseCertificatePem(String pem) throws CertificateException {
        ArrayList<String> base64Lines = new ArrayList<>();
        for (Object line : StringUtils.lines(pem)) {
            String text = (String) line;
            if (!StringUtils.isBlank(text) && !text.startsWith("-----")) {
                base64Lines.add(text);
            }
        }
        String der = CollectionUtils.join(base64Lines, "", null, 62);

        // Bad Base64 surfaces as IllegalArgumentException from the decoder, while malformed DER
        // surfaces as CertificateException from the factory.
        byte[] certBytes = base64Decoder.decode(der);
        return (X509Certificate) x509Factory.generateCertificate(new ByteArrayInputStream(certBytes));
    }

    /**
     * Builds the 65-byte uncompressed point 0x04 || X || Y, each coordinate fixed at 32 bytes.
     * BigInteger.toByteArray is signed: a coordinate with its top bit set comes back as 33 bytes
     * with a leading zero, and the last 32 are kept. A small coordinate such as 0x01 comes back as
     * one byte and is left-padded with 31 zeros.
     */
    public static byte[] toUncompressedPoint(ECPublicKey publicKey) {
        BigInteger bigInteger = publicKey.getW().getAffineX();
        byte[] b = bigInteger.toByteArray();
        byte[] x;
        // Longer arrays keep their low 32 bytes. Both callers pass only keys that have already
        // passed asP256PublicKey.
        if (b.length >= 32) {
            x = ByteArrays.slice(b, b.length - 32, b.length);
        } else {
            byte[] padded = new byte[32];
            System.arraycopy(b, 0, padded, padded.length - b.length, b.length);
            x = padded;
        }

        // Y is handled exactly as X.
        BigInteger bigInteger2 = publicKey.getW().getAffineY();
        byte[] b2 = bigInteger2.toByteArray();

        byte[] y;
        if (b2.length >= 32) {
            y = ByteArrays.slice(b2, b2.length - 32, b2.length);
        } else {
            byte[] padded = new byte[32];
            System.arraycopy(b2, 0, padded, padded.length - b2.length, b2.length);
            y = padded;
        }

        // With two 32-byte coordinates the result is 1 + 32 + 32 = 65 bytes.
        return ByteArrays.concat(
                ByteArrays.concat(new byte[]{0x04}, x),
                y
        );
    }

    /**
     * Reads the whole classpath resource under /hanzap/ into memory. A missing resource throws
     * IllegalStateException naming the path.
     */
    public static byte[] readResource(String name) throws IOException {
        InputStream stream = AttestationVerifier.class.getResourceAsStream("/hanzap/" + name);
        if (stream == null) {
            throw new IllegalStateException(("нет ресурса hanzap/" + name).toString());
        } else {
            byte[] result;
            // If reading fails, the stream and the original throwable go to
            // Closeables2.closeWithSuppressed before that throwable propagates. The stream is
            // therefore closed on both the failure path and the success path.
            try {
                result = StreamUtils.readBytes(stream);
            } catch (Throwable e) {
                try {
                    throw e;
                } finally {
                    Closeables2.closeWithSuppressed(stream, e);
                }
            }

            // Reached only after a complete read; an error from close itself propagates as
            // IOException.
            stream.close();
            return result;
        }
    }

    /**
     * Hashes the parts as one concatenated input, so sha256(a, b) is the SHA-256 of a followed by
     * b. The iOS path relies on this for its nonce and assertion digests.
     */
    public static byte[] sha256(byte[]... parts) {
        // A missing SHA-256 provider is rethrown unchecked through sneakyThrow.
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
            for (byte[] part : parts) {
                messageDigest.update(part);
            }

            return messageDigest.digest();
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Reports whether the certificate's signature verifies under the given key. Any throwable from
     * verify, whether a bad signature, a mismatched key type or an unsupported algorithm, gives
     * false.
     */
    public static boolean isSignedBy(X509Certificate certificate, PublicKey publicKey) {
        try {
            certificate.verify(publicKey);
            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    /**
     * Decodes Base64 or ends verification with the given reason code. A null value makes the
     * decoder throw, so a missing or non-string JSON field fails with the same code as malformed
     * Base64.
     */
    public static byte[] decodeBase64OrFail(String value, String code) {
        Object result;
        try {
            String input = value;
            result = base64Decoder.decode(input);
        } catch (Throwable e) {
            result = new FailedResult(e);
        }

        // Only a non-null error from ResultUnwrapper.errorOf takes the failure branch; otherwise
        // the result is the decoded array.
        if (ResultUnwrapper.errorOf(result) != null) {
            fail(code);
            throw null;
        } else {
            return (byte[]) result;
        }
    }

    /**
     * Verifies the attestation bundle for the request and returns a MultiWrapper holding "android"
     * or "ios" and the 65-byte leaf public key. The JSON root is routed by key: "android" selects
     * the Android path even when "ios" is also present, and otherwise "ios" is required.
     */
    @SuppressWarnings("unchecked")
    public static MultiWrapper verifyAttestation(AttestationRequest request, CacheVersionService versionService) {
        // The same message bytes are signed directly on Android and hashed into the assertion
        // digest on iOS.
        byte[] message = DictionaryFile.buildFileBytes(request.prefix,
                request.middle, request.suffix, request.extra);
        JSONObject root = request.json;

        CertificateFactory certificateFactory = x509Factory;
        // The presence of the key alone decides the path. A non-object value under "android" fails
        // with "format" rather than falling through to iOS.
        if (root.has("android")) {
            JSONObject android = root.optJSONObject("android");
            if (android == null) {
                fail("format");
                throw null;
            }

            // A missing or non-array chain reports "chain_length", the same code as a chain of the
            // wrong size.
            JSONArray chain = android.optJSONArray("chain");
            if (chain == null) {
                fail("chain_length");
                throw null;
            }

            // Chains of 2 to 6 certificates are accepted; 1 or 7 entries fall through to the
            // "chain_length" failure at the end of this block.
            if (2 <= chain.length() && chain.length() <= 6) {
                IndexRange indices = Ranges.range(0, chain.length());
                List<X509Certificate> chainCerts = new ArrayList<>(CollectionSizes.sizeOrDefault(indices));
                Iterator<?> iterator = indices.iterator();
                while (true) {
                    IntRangeIterator indexIterator = (IntRangeIterator) iterator;
                    if (!indexIterator.hasNext) {
                        break;
                    }
                    // Entries are Base64 DER strings ordered leaf first. A non-string entry
                    // becomes null and fails with "chain_base64".
                    Object base64 = chain.opt(indexIterator.nextInt());
                    byte[] der = decodeBase64OrFail(base64 instanceof String ? (String) base64 : null,
                            "chain_base64");
                    Object result;
                    // Any parse failure is captured as a FailedResult and reported as
                    // "chain_parse".
                    try {
                        Certificate certificate = certificateFactory
                                .generateCertificate(new ByteArrayInputStream(der));
                        result = (X509Certificate) certificate;
                    } catch (Throwable e) {
                        result = new FailedResult(e);
                    }

                    if (ResultUnwrapper.errorOf(result) != null) {
                        fail("chain_parse");
                        throw null;
                    }
                    chainCerts.add((X509Certificate) result);
                }

                // Each certificate must verify under the key of the next one. With three
                // certificates, index 0 is checked with the key of 1 and index 1 with the key of
                // 2; the last is left for the trusted-key check.
                for (int i = 0; i < chainCerts.size() - 1; ++i) {
                    X509Certificate certificate = (X509Certificate) chainCerts.get(i);
                    PublicKey parentPublicKey = ((X509Certificate) chainCerts.get(i + 1)).getPublicKey();

                    if (!isSignedBy(certificate, parentPublicKey)) {
                        fail("chain_signature");
                        throw null;
                    }
                }

                // The last certificate is treated as the root and must verify under one of the
                // trusted keys.
                X509Certificate rootCertificate = (X509Certificate) CollectionUtils.last(chainCerts);
                List<PublicKey> list = (List<PublicKey>) androidRootKeys.get();

                // An empty trusted key list skips this block, and verification ends with "root"
                // after it.
                if (list == null || !list.isEmpty()) {
                    PublicKey rootKey = null;

                    // Keys are tried in list order, and the first one under which the root
                    // verifies is used.
                    for (PublicKey trustedKey : list) {
                        // When the root's own key has the same encoding as a trusted key, the
                        // certificate's key object is used instead. A self-signed root matching
                        // the list then verifies with its own key.
                        if (Arrays.equals(rootCertificate.getPublicKey().getEncoded(), trustedKey.getEncoded())) {
                            trustedKey = rootCertificate.getPublicKey();
                        }

                        if (isSignedBy(rootCertificate, trustedKey)) {
                            rootKey = trustedKey;
                            break;
                        }
                    }

                    // No trusted key verified the root.
                    if (rootKey == null) {
                        fail("root");
                        throw null;
                    }

                    for (X509Certificate certificate : chainCerts) {
                        // Serials are rendered in lowercase hex without leading zeros, so a serial
                        // of 255 is looked up as "ff". The revoked set must store serials in that
                        // form.
                        if (((Set<?>) revokedSerials.get()).contains(certificate.getSerialNumber().toString(16))) {
                            fail("revoked");
                            throw null;
                        }
                    }

                    // the key attestation extension may only appear on the leaf certificate
                    for (Object certificate : CollectionUtils.reversed(chainCerts.subList(1, chainCerts.size()))) {
                        if (((X509Certificate) certificate).getExtensionValue("1.3.6.1.4.1.11129.2.1.17") != null) {
                            fail("extension_position");
                            throw null;
                        }
                    }

                    // The leaf is index 0. Extension values come back as a DER OCTET STRING, so
                    // the outer TLV is read first, and its content holds the attestation record.
                    byte[] extensionValue = chainCerts.get(0).getExtensionValue("1.3.6.1.4.1.11129.2.1.17");
                    if (extensionValue == null) {
                        fail("no_extension");
                        throw null;
                    }

                    TlvNode outer = TypedFactory.readTlv(extensionValue, 0);
                    byte[] value = outer.bytes;
                    Object parsed;
                    try {
                        TlvNode top = TypedFactory.readTlv(value, 0);
                        // The record must be exactly one TLV filling the octet string. Trailing
                        // bytes fail the requirement and end in "extension_parse".
                        if (top.nextOffset != value.length) {
                            throw new IllegalArgumentException("Failed requirement.");
                        }
                        parsed = top.children();
                    } catch (Throwable e) {
                        parsed = new FailedResult(e);
                    }

                    if (ResultUnwrapper.errorOf(parsed) != null) {
                        fail("extension_parse");
                        throw null;
                    } else {
                        List<TlvNode> fields = (List<TlvNode>) parsed;
                        // At least eight fields are needed because indexes up to 7 are read below.
                        if (fields.size() < 8) {
                            fail("extension_parse");
                            throw null;
                        } else if (!Arrays.equals(fields.get(4).bytes, authorContext)) {
                            fail("challenge");
                            throw null;
                        } else {
                            for (TlvNode softwareField : (List<TlvNode>) ArrayUtils.asList(
                                    new TlvNode[]{fields.get(1), fields.get(3)})) {
                                // Fields 1 and 3 must each read as 1 or 2. Zero or any other value
                                // fails with "software_key".
                                long section = softwareField.asLong();

                                if (!SetUtils.setOf(new Long[]{1L, 2L}).contains(section)) {
                                    fail("software_key");
                                    throw null;
                                }
                            }

                            Object teeEnforcedResult;
                            try {
                                // Field 6 is used as teeEnforced and field 7 as softwareEnforced.
                                // A field that cannot be read as a map fails with
                                // "extension_parse".
                                teeEnforcedResult = fields.get(6).asMap();
                            } catch (Throwable e) {
                                teeEnforcedResult = new FailedResult(e);
                            }

                            if (ResultUnwrapper.errorOf(teeEnforcedResult) != null) {
                                fail("extension_parse");
                                throw null;
                            } else {
                                Map<?, ?> teeEnforced = (Map<?, ?>) teeEnforcedResult;
                                Object softwareEnforcedResult;
                                try {
                                    softwareEnforcedResult = fields.get(7).asMap();
                                } catch (Throwable e) {
                                    softwareEnforcedResult = new FailedResult(e);
                                }

                                if (ResultUnwrapper.errorOf(softwareEnforcedResult) != null) {
                                    fail("extension_parse");
                                    throw null;
                                } else {
                                    Map<?, ?> softwareEnforced = (Map<?, ?>) softwareEnforcedResult;
                                    // Tag 1 of softwareEnforced must be present and must list a
                                    // child whose value is 2.
                                    TlvNode purposeNode = (TlvNode) softwareEnforced.get(1);

                                    if (purposeNode == null) {
                                        fail("purpose");
                                        throw null;
                                    } else {
                                        Object purposeCheck;
                                        try {
                                            boolean found = false;
                                            for (Object node : purposeNode.children()) {
                                                if (((TlvNode) node).asLong() == 2L) {
                                                    found = true;
                                                    break;
                                                }
                                            }
                                            // A child that cannot be read as a number throws and
                                            // turns the whole check into a FailedResult.
                                            purposeCheck = found;
                                        } catch (Throwable e) {
                                            purposeCheck = new FailedResult(e);
                                        }

                                        // A FailedResult counts as false. A false result skips to
                                        // the "purpose" failure after this block.
                                        if ((Boolean) (purposeCheck instanceof FailedResult ? false : purposeCheck)) {
                                            // Tag 2 must read as exactly 3. A missing tag, an
                                            // unreadable value or any other number fails with
                                            // "algorithm".
                                            TlvNode algorithmNode = (TlvNode) softwareEnforced.get(2);
                                            if (algorithmNode == null) {
                                                fail("algorithm");
                                                throw null;
                                            } else {
                                                Object algorithm;
                                                try {
                                                    algorithm = algorithmNode.asLong();
                                                } catch (Throwable e) {
                                                    algorithm = new FailedResult(e);
                                                }

                                                Long algorithmValue = (Long) (algorithm instanceof FailedResult ? null : algorithm);
                                                if (!(algorithmValue != null && algorithmValue.longValue() == 3L)) {
                                                    fail("algorithm");
                                                    throw null;
                                                } else {
                                                    // Tag 702 must read as 0. A missing tag fails with
                                                    // "origin" here, and an unreadable or different
                                                    // value fails with "origin" in the else branch.
                                                    TlvNode originNode = (TlvNode) softwareEnforced.get(702);
                                                    if (originNode == null) {
                                                        fail("origin");
                                                        throw null;
                                                    } else {
                                                        Object origin;
                                                        try {
                                                            origin = originNode.asLong();
                                                        } catch (Throwable e) {
                                                            origin = new FailedResult(e);
                                                        }

                                                        Long originValue = (Long) (origin instanceof FailedResult ? null : origin);
                                                        if (originValue != null && originValue.longValue() == 0L) {
                                                            // Tag 709 is taken from teeEnforced when present and
                                                            // from softwareEnforced otherwise. If both lack it,
                                                            // verification fails with "app_id".
                                                            TlvNode attestationApplicationNode = (TlvNode) teeEnforced
                                                                    .get(Integer.valueOf(709));

                                                            if (attestationApplicationNode == null) {
                                                                attestationApplicationNode = (TlvNode) softwareEnforced.get(709);
                                                                if (attestationApplicationNode == null) {
                                                                    fail("app_id");
                                                                    throw null;
                                                                }
                                                            }

                                                            Object attestationApplicationParsed;
                                                            try {
                                                                // The node's content is read again as a TLV whose
                                                                // children give the package entries at index 0 and
                                                                // the signer digests at index 1. Fewer than two
                                                                // children fails with "app_id".
                                                                attestationApplicationParsed = TypedFactory
                                                                        .readTlv(attestationApplicationNode.bytes, 0)
                                                                        .children();
                                                            } catch (Throwable e) {
                                                                attestationApplicationParsed = new FailedResult(e);
                                                            }

                                                            if (ResultUnwrapper
                                                                    .errorOf(attestationApplicationParsed) != null) {
                                                                fail("app_id");
                                                                throw null;
                                                            } else {
                                                                List<TlvNode> attestationApplicationFields = (List<TlvNode>) attestationApplicationParsed;
                                                                if (attestationApplicationFields.size() < 2) {
                                                                    fail("app_id");
                                                                    throw null;
                                                                } else {
                                                                    Object packageResult;
                                                                    try {
                                                                        // Each package entry's first child is decoded as
                                                                        // UTF-8 to give the name. An entry without children
                                                                        // throws, and the whole list then fails with
                                                                        // "app_id".
                                                                        List<?> packageNodes = attestationApplicationFields
                                                                                .get(0).children();
                                                                        ArrayList<String> names = new ArrayList<>(
                                                                                CollectionSizes.sizeOrDefault(packageNodes));
                                                                        packageResult = names;
                                                                        for (Object node : packageNodes) {
                                                                            names.add(new String(
                                                                                    ((TlvNode) ((TlvNode) node).children()
                                                                                            .get(0)).bytes,
                                                                                    Encodings.utf8));
                                                                        }
                                                                    } catch (Throwable e) {
                                                                        packageResult = new FailedResult(e);
                                                                    }

                                                                    if (ResultUnwrapper.errorOf(packageResult) != null) {
                                                                        fail("app_id");
                                                                        throw null;
                                                                    } else {
                                                                        List<String> packageNames = (List<String>) packageResult;
                                                                        // Exactly one package must be listed, and it must
                                                                        // equal the expected package name. Two entries fail
                                                                        // even when one of them matches.
                                                                        if (packageNames.size() != 1
                                                                                || !ObjectUtils.equal(
                                                                                        packageNames.get(0),
                                                                                        "com.sampleapp.app")) {
                                                                            fail("package");
                                                                            throw null;
                                                                        } else {
                                                                            Object signerResult;
                                                                            try {
                                                                                // Each digest entry's content becomes lowercase hex,
                                                                                // two digits per byte. %02x on a byte prints its
                                                                                // unsigned value, so -1 becomes "ff".
                                                                                List<?> signerNodes = attestationApplicationFields
                                                                                        .get(1).children();
                                                                                ArrayList<String> digests = new ArrayList<>(
                                                                                        CollectionSizes.sizeOrDefault(signerNodes));
                                                                                signerResult = digests;
                                                                                for (Object node : signerNodes) {
                                                                                    byte[] digestBytes = ((TlvNode) node).bytes;
                                                                                    StringBuilder builder = new StringBuilder();
                                                                                    for (byte digestByte : digestBytes) {
                                                                                        builder.append(String.format("%02x",
                                                                                                digestByte));
                                                                                    }
                                                                                    digests.add(builder.toString());
                                                                                }
                                                                            } catch (Throwable e) {
                                                                                signerResult = new FailedResult(e);
                                                                            }

                                                                            if (ResultUnwrapper
                                                                                    .errorOf(signerResult) != null) {
                                                                                fail("app_id");
                                                                                throw null;
                                                                            } else {
                                                                                List<String> signerDigests = (List<String>) signerResult;
                                                                                // An empty digest list fails with "signer".
                                                                                // Otherwise every digest must be in
                                                                                // allowedSignerDigests, so one unknown digest among
                                                                                // known ones still fails.
                                                                                if (signerDigests.isEmpty()) {
                                                                                    fail("signer");
                                                                                    throw null;
                                                                                } else {
                                                                                    if (!signerDigests.isEmpty()) {
                                                                                        for (String digest : signerDigests) {
                                                                                            if (!allowedSignerDigests
                                                                                                    .contains(digest)) {
                                                                                                fail("signer");
                                                                                                throw null;
                                                                                            }
                                                                                        }
                                                                                    }

                                                                                    // The attested key is the leaf's public key. It must
                                                                                    // pass the curve check before it is used to verify
                                                                                    // the signature.
                                                                                    PublicKey certificateKey = chainCerts
                                                                                            .get(0).getPublicKey();
                                                                                    ECPublicKey publicKey = asP256PublicKey(
                                                                                            certificateKey);
                                                                                    if (publicKey == null) {
                                                                                        fail("key_type");
                                                                                        throw null;
                                                                                    } else {
                                                                                        // The "signature" field holds Base64 of a signature
                                                                                        // over the message bytes. SHA256withECDSA in the
                                                                                        // standard providers expects the DER-encoded ECDSA
                                                                                        // form.
                                                                                        Object signatureField = android
                                                                                                .opt("signature");
                                                                                        byte[] signature = decodeBase64OrFail(
                                                                                            signatureField instanceof String
                                                                                                    ? (String) signatureField
                                                                                                    : null,
                                                                                            "signature_base64");
                                                                                        Object signatureValid;
                                                                                        // Provider errors and malformed signatures are
                                                                                        // captured and count as invalid, so both end in
                                                                                        // "signature".
                                                                                        try {
                                                                                            Signature verifier = Signature
                                                                                                    .getInstance(
                                                                                                            "SHA256withECDSA");
                                                                                            verifier.initVerify(
                                                                                                    publicKey);
                                                                                            verifier.update(message);
                                                                                            signatureValid = verifier
                                                                                                    .verify(signature);
                                                                                        } catch (Throwable e) {
                                                                                            signatureValid = new FailedResult(e);
                                                                                        }

                                                                                        if (!(Boolean) (signatureValid instanceof FailedResult ? false : signatureValid)) {
                                                                                            fail("signature");
                                                                                            throw null;
                                                                                        } else {
                                                                                            // On success the leaf key is returned as its
                                                                                            // uncompressed point under the "android" label.
                                                                                            byte[] origin2 = toUncompressedPoint(
                                                                                                publicKey);
                                                                                            return new MultiWrapper(
                                                                                                "android", origin2);
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        } else {
                                                            fail("origin");
                                                            throw null;
                                                        }
                                                    }
                                                }
                                            }
                                        }

                                        // Every branch inside the purpose block returns or throws.
                                        // This line is reached only when no purpose child equals 2
                                        // or the children could not be read.
                                        fail("purpose");
                                        throw null;
                                    }
                                }
                            }
                        }
                    }
                }

                // Reached only when the trusted key list is empty, since the block above always
                // returns or throws.
                fail("root");
                throw null;
            }

            // Reached when the chain holds fewer than 2 or more than 6 entries.
            fail("chain_length");
            throw null;
        }

        // Without "android" the bundle must carry "ios"; a request with neither fails with
        // "debug_not_allowed".
        if (!root.has("ios")) {
            // debug attestations are never accepted
            root.has("debug");
            fail("debug_not_allowed");
            throw null;
        }

        JSONObject ios = root.optJSONObject("ios");
        if (ios == null) {
            fail("format");
            throw null;
        }

        // key_id must be a string holding Base64 for exactly 32 bytes. A missing field, bad Base64
        // and the wrong length all report "key_id".
        Object keyIdField = ios.opt("key_id");
        String keyIdText = keyIdField instanceof String ? (String) keyIdField : null;
        if (keyIdText == null) {
            fail("key_id");
            throw null;
        }

        byte[] keyId = decodeBase64OrFail(keyIdText, "key_id");

        if (keyId.length != 32) {
            fail("key_id");
            throw null;
        }

        Object parsedAttestation;
        try {
            // A missing or non-string attestation field makes the cast or the decode throw. That
            // is captured like a CBOR error and reported as "attestation_format".
            byte[] attestationBytes = base64Decoder.decode((String) ios.opt("attestation"));
            // decodeItem returns the decoded item and the offset where it ended, and the offset
            // must equal the input length. For example, 300 bytes whose item ends at 298 are
            // rejected.
            et decoded = CborDecoder.decodeItem(attestationBytes, 0, 0);
            parsedAttestation = decoded.first;

            if (((Number) decoded.second).intValue() != attestationBytes.length) {
                throw new IllegalArgumentException("cbor: лишние байты");
            }
        } catch (Throwable e) {
            parsedAttestation = new FailedResult(e);
        }

        Object attestationValue = parsedAttestation instanceof FailedResult ? null : parsedAttestation;
        // Only a decoded CBOR map is accepted; any other top-level type is treated like a parse
        // failure.
        Map<?, ?> attestation = attestationValue instanceof Map ? (Map<?, ?>) attestationValue : null;

        if (attestation == null) {
            fail("attestation_format");
            throw null;
        } else {
            Object parsedAssertion;
            try {
                // The assertion is decoded the same way and must also be a CBOR map consuming all
                // its bytes, or it fails with "assertion_format". Both are parsed before any
                // content is checked, so a malformed assertion fails before the attestation's
                // fields are examined.
                String assertionParts = (String) ios.opt("assertion");
                byte[] assertion = base64Decoder.decode((String) assertionParts);
                et assertionPair = CborDecoder.decodeItem(assertion, 0, 0);
                parsedAssertion = assertionPair.first;
                if (((Number) assertionPair.second).intValue() != assertion.length) {
                    throw new IllegalArgumentException("cbor: лишние байты");
                }
            } catch (Throwable e) {
                parsedAssertion = new FailedResult(e);
            }

            Object assertionValue = parsedAssertion instanceof FailedResult ? null : parsedAssertion;
            Map<String, Object> parsedAssertionMap = assertionValue instanceof Map
                    ? (Map<String, Object>) assertionValue
                    : null;
            if (parsedAssertionMap == null) {
                fail("assertion_format");
                throw null;
            } else {
                // The attestation map must have fmt "apple-appattest", authData as a byte string,
                // and attStmt.x5c as a list of at least two entries.
                if (!ObjectUtils.equal(attestation.get("fmt"), "apple-appattest")) {
                    fail("attestation_format");
                    throw null;
                } else {
                    byte[] authenticatorData = attestation.get("authData") instanceof byte[]
                            ? (byte[]) attestation.get("authData")
                            : null;
                    if (authenticatorData == null) {
                        fail("attestation_format");
                        throw null;
                    } else {
                        Map<?, ?> attestationMap = attestation.get("attStmt") instanceof Map
                                ? (Map<?, ?>) attestation.get("attStmt")
                                : null;

                        List<?> attestationKeys = attestationMap != null && attestationMap.get("x5c") instanceof List
                                ? (List<?>) (attestationMap != null ? attestationMap.get("x5c") : null)
                                : null;

                        if (attestationKeys == null) {
                            fail("attestation_format");
                            throw null;
                        } else if (attestationKeys.size() < 2) {
                            fail("attestation_format");
                            throw null;
                        } else {
                            List<X509Certificate> attestationCerts = new ArrayList<>(
                                    CollectionSizes.sizeOrDefault(attestationKeys));
                            // Each x5c entry is cast to byte[] inside the try, so a non-byte entry
                            // fails with "chain_parse" just like malformed DER. No upper limit is
                            // placed on the x5c length.
                            for (Object value : attestationKeys) {
                                Object result;
                                try {
                                    Certificate certificate = certificateFactory
                                            .generateCertificate(new ByteArrayInputStream((byte[]) value));
                                    result = (X509Certificate) certificate;
                                } catch (Throwable e) {
                                    result = new FailedResult(e);
                                }

                                if (ResultUnwrapper.errorOf(result) != null) {
                                    fail("chain_parse");
                                    throw null;
                                }
                                attestationCerts.add((X509Certificate) result);
                            }

                            // The same leaf-first linking rule as on Android: each certificate
                            // must verify under the next one's key.
                            for (int i = 0; i < attestationCerts.size() - 1; ++i) {
                                X509Certificate certificate = (X509Certificate) attestationCerts.get(i);
                                PublicKey parentPublicKey = ((X509Certificate) attestationCerts.get(i + 1))
                                        .getPublicKey();

                                if (!isSignedBy(certificate, parentPublicKey)) {
                                    fail("chain_signature");
                                    throw null;
                                }
                            }

                            // The last x5c certificate must verify under the public key of
                            // appleRootCertificate; no other anchor is tried.
                            X509Certificate attestationRoot = (X509Certificate) CollectionUtils.last(attestationCerts);
                            PublicKey appleRootKey = ((X509Certificate) appleRootCertificate.get()).getPublicKey();
                            if (!isSignedBy(attestationRoot, appleRootKey)) {
                                fail("root");
                                throw null;
                            }

                            // The client data hash is SHA-256 over the author context string, the
                            // key id exactly as it appeared in Base64 text, and two newlines. The
                            // decoded key id bytes are not used here.
                            byte[] buildFileHash = sha256(
                                    StringConcat.concat("sampleapp-author-v1\n", keyIdText, "\n")
                                            .getBytes(Encodings.utf8));

                            // The expected nonce is SHA-256 of authData followed by that client
                            // data hash.
                            byte[] nonceHash = sha256(authenticatorData, buildFileHash);

                            byte[] expectedNonce;
                            // The extension value is an OCTET STRING wrapping a sequence. The
                            // first child with wire type 2 and field number 1 is taken, and its
                            // content is read once more as a TLV whose bytes are the nonce.
                            byte[] extensionValue = attestationCerts.get(0)
                                    .getExtensionValue("1.2.840.113635.100.8.2");
                            if (extensionValue != null) {
                                Object parsedNonce;
                                try {
                                    TlvNode outerTlv = TypedFactory.readTlv(extensionValue, 0);
                                    byte[] innerBytes = outerTlv.bytes;
                                    TlvNode appleNonceTlv = TypedFactory.readTlv(innerBytes, 0);

                                    // the nonce sits in the context-specific element [1]
                                    TlvNode nonceNode = null;
                                    for (Object node : appleNonceTlv.children()) {
                                        TlvNode candidate = (TlvNode) node;
                                        if (candidate.wireType == 2 && candidate.fieldNumber == 1) {
                                            nonceNode = candidate;
                                            break;
                                        }
                                    }
                                    // A sequence without that child throws here and is reported as
                                    // "nonce_parse". A leaf lacking the extension altogether
                                    // leaves expectedNonce null and ends in "nonce".
                                    if (nonceNode == null) {
                                        throw new NoSuchElementException(
                                                "Collection contains no element matching the predicate.");
                                    }
                                    parsedNonce = TypedFactory.readTlv(nonceNode.bytes, 0).bytes;
                                } catch (Throwable e) {
                                    parsedNonce = new FailedResult(e);
                                }

                                if (ResultUnwrapper.errorOf(parsedNonce) != null) {
                                    fail("nonce_parse");
                                    throw null;
                                } else {
                                    expectedNonce = (byte[]) parsedNonce;
                                }
                            } else {
                                expectedNonce = null;
                            }

                            // A missing extension and a nonce that differs from nonceHash both
                            // reach the "nonce" failure at the end of this branch.
                            if (expectedNonce != null && Arrays.equals(expectedNonce, nonceHash)) {
                                ECPublicKey publicKey = asP256PublicKey(attestationCerts.get(0).getPublicKey());
                                if (publicKey == null) {
                                    fail("key_type");
                                    throw null;
                                } else {
                                    byte[] firstPublicKey = toUncompressedPoint(publicKey);
                                    // The key id must be SHA-256 of the 65-byte uncompressed leaf
                                    // key. A key_id derived from any other key encoding fails with
                                    // "key_id".
                                    byte[] computedKeyId = sha256(firstPublicKey);

                                    if (!Arrays.equals(computedKeyId, keyId)) {
                                        fail("key_id");
                                        throw null;
                                    } else if (authenticatorData.length < 55) {
                                        fail("auth_data");
                                        throw null;
                                    } else {
                                        // The relying party hash is SHA-256 of the fixed
                                        // identifier string. It must match the first 32 bytes of
                                        // both authData and the assertion's authenticatorData.
                                        byte[] expectedRpIdHash = sha256("TEAM_ID.com.sampleapp.app".getBytes(Encodings.utf8));

                                        if (!Arrays.equals(ByteArrays.slice(authenticatorData, 0, 32), expectedRpIdHash)) {
                                            fail("app_id");
                                            throw null;
                                        } else {
                                            // All four counter bytes must be zero, so an
                                            // attestation whose counter has already advanced fails
                                            // with "counter".
                                            byte[] signCount = ByteArrays.slice(authenticatorData, 33, 37);

                                            for (byte b : signCount) {
                                                if (b != 0) {
                                                    fail("counter");
                                                    throw null;
                                                }
                                            }

                                            // Bytes 37 to 53 must equal expectedAaguid; any other
                                            // value fails with "environment".
                                            byte[] aaguid = ByteArrays.slice(authenticatorData, 37, 53);
                                            if (!Arrays.equals(aaguid, expectedAaguid)) {
                                                fail("environment");
                                                throw null;
                                            } else {
                                                // The length is big-endian over bytes 53 and 54,
                                                // each masked to 0..255. For example, 0x00 0x20
                                                // gives 32, so the credential id spans bytes 55 to
                                                // 87 and must equal the decoded key id.
                                                int credentialIdLength = ((authenticatorData[53] & 255) << 8)
                                                        | (authenticatorData[54] & 255);
                                                // The length test runs first so the slice never
                                                // reads past authData. A declared length longer than
                                                // the remaining bytes fails with "credential_id".
                                                if (authenticatorData.length < 55 + credentialIdLength
                                                        || !Arrays.equals(ByteArrays.slice(authenticatorData, 55, 55
                                                                + credentialIdLength), keyId)) {
                                                    fail("credential_id");
                                                    throw null;
                                                } else {
                                                    // The assertion map must hold "signature" and
                                                    // "authenticatorData" as byte strings.
                                                    // authenticatorData must be at least 37 bytes,
                                                    // enough for its 32-byte rpIdHash, one flags byte
                                                    // and four counter bytes.
                                                    byte[] assertionSignature = parsedAssertionMap.get("signature") instanceof byte[]
                                                            ? (byte[]) parsedAssertionMap.get("signature")
                                                            : null;

                                                    if (assertionSignature == null) {
                                                        fail("assertion_format");
                                                        throw null;
                                                    } else {
                                                        byte[] assertionAuthenticatorData = parsedAssertionMap
                                                                .get("authenticatorData") instanceof byte[]
                                                                        ? (byte[]) parsedAssertionMap.get("authenticatorData")
                                                                        : null;

                                                        if (assertionAuthenticatorData == null) {
                                                            fail("assertion_format");
                                                            throw null;
                                                        } else if (assertionAuthenticatorData.length < 37) {
                                                            fail("assertion_format");
                                                            throw null;
                                                        } else if (!Arrays.equals(
                                                                ByteArrays.slice(assertionAuthenticatorData, 0, 32),
                                                                expectedRpIdHash)) {
                                                            fail("app_id");
                                                            throw null;
                                                        } else {
                                                            // The assertion digest is SHA-256 of
                                                            // authenticatorData followed by SHA-256 of the
                                                            // message. SHA256withECDSA then hashes this digest
                                                            // once more, so the signature must cover the SHA-256
                                                            // of assertionHash.
                                                            byte[] assertionHash = sha256(assertionAuthenticatorData,
                                                                    sha256(message));

                                                            Object assertionSignatureVerifyResult;
                                                            try {
                                                                Signature verifier = Signature
                                                                        .getInstance("SHA256withECDSA");
                                                                // The assertion is checked with the leaf key taken
                                                                // from the attestation chain, which ties the
                                                                // assertion to the attested key.
                                                                verifier.initVerify(publicKey);
                                                                verifier.update(assertionHash);
                                                                assertionSignatureVerifyResult = verifier
                                                                        .verify(assertionSignature);
                                                            } catch (Throwable e) {
                                                                assertionSignatureVerifyResult = new FailedResult(e);
                                                            }

                                                            if (!(Boolean) (assertionSignatureVerifyResult instanceof FailedResult
                                                                    ? false
                                                                    : assertionSignatureVerifyResult)) {
                                                                fail("signature");
                                                                throw null;
                                                            } else {
                                                                // Returns the same uncompressed leaf key whose
                                                                // SHA-256 matched key_id.
                                                                return new MultiWrapper("ios",
                                                                    firstPublicKey);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            } else {
                                fail("nonce");
                                throw null;
                            }
                        }
                    }
                }
            }
        }
    }

    // rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so a checked exception passes through unchanged
        // without a throws clause at the call site. The RuntimeException return type only lets
        // callers write "throw sneakyThrow(e)"; the method never returns.
        throw (T) thrown;
    }
}
