/*
 * Supplies one value from get(), chosen by the kind byte given to the constructor: a process-name
 * suffix, root keys, a root certificate and a revocation set read from bundled resources, EC curve
 * parameters, a zzn built from registered services, a /proc/cpuinfo check, or
 * ConfigLoader.queryDnsTxt results for kinds 8 and 9. Kinds 7, 10 and any other value return
 * UnitValue.INSTANCE. Any throwable escaping a case is rethrown unchanged through sneakyThrow, so
 * checked exceptions leave get without being declared or wrapped.
 */
package unnamed;

import android.app.Application;

import com.google.mlkit.vision.text.internal.zzn;

import java.io.File;
import java.security.AlgorithmParameters;
import java.security.spec.ECGenParameterSpec;
import java.security.spec.ECParameterSpec;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.Executor;

import local.pddassistant.EngineService;
import local.pddassistant.PhrasesActivity;
import local.pddassistant.SettingsActivity;
import local.pddassistant.SpeedTestActivity;

import org.json.JSONArray;

/**
 * Набор поставщиков значений; что возвращать, задаёт kind.
 */
public final class ConfigSupplier implements Action {

   public ConfigSupplier(byte kind) {
      super();
      this.kind = kind;
   }

   @Override
   public final Object get() {
      try {
         switch (this.kind) {
         case 0: {
            Object result;
            try {
               // Application.getProcessName exists from API 28; any failure here is caught and
               // becomes "?" below instead of escaping get.
               String processName = Application.getProcessName();
               result = StringUtils.getSuffixOr(processName, ':', "main");
            } catch (Throwable ex) {
               result = new FailureResult2(ex);
            }

            return (String) (result instanceof FailureResult2 ? "?" : result);
         }
         case 1: {
            // The resource is read as a JSON array of PEM strings; each is parsed as a certificate
            // and only its public key is kept, in array order.
            JSONArray array = new JSONArray(new String(AttestationVerifier.readResource("google-roots.json"), TextEncodings.UTF8));
            IndexRange indices = Ranges.range(0, array.length());
            ArrayList destination = new ArrayList<>(CollectionSizes.sizeOf(indices));
            Iterator iterator = indices.iterator();

            while (true) {
               IntRangeIterator rangeIterator = (IntRangeIterator) iterator;
               // An empty array ends the loop at once with an empty list; a non-string element
               // makes getString throw, which the outer catch rethrows.
               if (!rangeIterator.hasMore) {
                  return destination;
               }
               String string = array.getString(rangeIterator.nextInt());
               destination.add(AttestationVerifier.parseCertificatePem(string).getPublicKey());
            }
         }
         case 2:
            return AttestationVerifier.parseCertificatePem(new String(AttestationVerifier.readResource("apple-app-attestation-root.pem"), TextEncodings.UTF8));
         case 3: {
            Iterable lines = StringUtils.lines(new String(AttestationVerifier.readResource("google-revoked.txt"), TextEncodings.UTF8));
            ArrayList destination = new ArrayList<>();

            for (Object element : lines) {
               // Blank lines are dropped before the rest go to CollectionUtils.toSet.
               if (!StringUtils.isBlank((String) element)) {
                  destination.add(element);
               }
            }

            return CollectionUtils.toSet(destination);
         }
         case 4: {
            AlgorithmParameters algParams = AlgorithmParameters.getInstance("");
            algParams.init(new ECGenParameterSpec(""));
            // getParameterSpec turns the named-curve parameters initialised above into an explicit
            // ECParameterSpec.
            return (ECParameterSpec) algParams.getParameterSpec(ECParameterSpec.class);
         }
         case 5: {
            Regex pattern = EngineService.CJK_PATTERN;
            Config options = new Config();
            EnginePair engine = (EnginePair) Services.getRegistry().get(EnginePair.class);
            DetectorFactory factory = engine.left;
            // The detector comes from the registered pair's left factory with a fresh Config, and
            // the executor from its right side's source.
            return new zzn((TextDetector) factory.create(options), (Executor) engine.right.source.get(), ThreadPools.of(options.getOptions()), options);
         }
         case 6: {
            Object result;
            try {
               result = StringUtils.containsText(FileUtils.readText(new File("/proc/cpuinfo")), "");
            } catch (Throwable ex) {
               result = new FailureResult2(ex);
            }

            Boolean fallback = Boolean.FALSE;
            // Any failure reading /proc/cpuinfo yields false instead of an exception.
            return (Boolean) (result instanceof FailureResult2 ? fallback : result);
         }
         case 7: {
            int defaultFlag = PhrasesActivity.DEFAULT_FLAG;
            return UnitValue.INSTANCE;
         }
         case 8:
            return ConfigLoader.queryDnsTxt();
         case 9:
            return ConfigLoader.queryDnsTxt();
         case 10: {
            boolean verifying = SettingsActivity.verifying;
            return UnitValue.INSTANCE;
         }
         default: {
            int defaultCode = SpeedTestActivity.DEFAULT_CODE;
            return UnitValue.INSTANCE;
         }
         }
      } catch (Throwable thrown) {
         // The cast in sneakyThrow is erased, so the original throwable, checked or not,
         // propagates as is; the throw keyword here only satisfies the compiler, since sneakyThrow
         // never returns.
         throw sneakyThrow(thrown);
      }
   }

   public final byte kind;

   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
