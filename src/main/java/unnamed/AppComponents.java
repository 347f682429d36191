/*
 * Groups several small component roles in one class whose byte kind picks the behavior:
 * createComponent and convert switch on it, while select, get, apply and registerFactories ignore
 * it. A static helper reads the use_enhanced setting and, when it equals 1, schedules UpgradeJob
 * through JobScheduler under a fixed job ID, logging any captured failure instead of throwing. The
 * static instance is shared process-wide and is created lazily under the class lock. Components
 * are pulled from a ComponentLookup, so the Context or ModelConfig a kind needs must already be
 * registered there before createComponent runs.
 */
package unnamed;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.graphics.Rect;
import android.util.Log;

import java.util.AbstractList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executors;

import local.pddassistant.UpgradeJob;

// Набор компонентов приложения; поведение выбирается полем kind
public final class AppComponents implements ContextKey, Provider, Factory2, Handler2, Registrar, Lifecycle {

    /**
     * Shared instance with kind 0; it stays null until ensureInstance runs, and in this class only
     * ensureInstance assigns it.
     */
    public static AppComponents instance;

    // виды компонентов
    public static final AppComponents FIRST = new AppComponents((byte) 1);
    /**
     * FIRST, SECOND and THIRD carry kinds 1 to 3, which match neither case 9 nor case 8, so
     * createComponent returns a ContextBoundComponent and convert builds a TextLine for them.
     */
    public static final AppComponents SECOND = new AppComponents((byte) 2);
    public static final AppComponents THIRD = new AppComponents((byte) 3);

    /**
     * Set once in the constructor and never changed; any value without its own case, including the
     * 0 used for instance, takes the default branches.
     */
    public final byte kind;

    public AppComponents(byte kind) { this.kind = kind; }

    // планирует фоновое улучшение через JobScheduler, если оно включено в настройках
    public static void scheduleUpgradeJob(Context context, boolean force) {
        // Calling getClass forces a NullPointerException right here when context is null, before
        // any settings read or system service lookup.
        context.getClass();
        // флаг "use_enhanced" в настройках
        if (PrefsStore.readIntPref(1, context, "use_enhanced") == 1) {
            // getSystemService may return null, and the next check turns that case into a silent
            // no-op.
            JobScheduler scheduler = context.getSystemService(JobScheduler.class);
            // без force задание не ставится повторно, если уже запланировано
            if (scheduler != null && (force || scheduler.getPendingJob(4242) == null)) {
                // запускать только при зарядке и простое устройства
                JobInfo info = new JobInfo.Builder(4242, new ComponentName(context, UpgradeJob.class))
                        .setRequiresCharging(true)
                        .setRequiresDeviceIdle(true)
                        .build();

                Object outcome;
                // Anything thrown by schedule is caught and wrapped in an ErrorResult, so this
                // method does not propagate the exception to its caller.
                try {
                    outcome = scheduler.schedule(info);
                } catch (Throwable error) {
                    outcome = new ErrorResult(error);
                }
                // Only a throwable recovered from the outcome triggers reporting; the same message
                // and error then go to Diagnostics at level 'W' and to the platform log (tag PDDU).
                Throwable failure = ResultUnwrapper.exceptionOf(outcome);
                if (failure != null) {
                    Context appContext = Diagnostics.appContext;
                    Diagnostics.log('W', "PDDU", "фоновое улучшение не запланировано", failure);
                    Log.w("PDDU", "фоновое улучшение не запланировано", failure);
                }
            }
        }
    }

    @Override
    public final Object createComponent(ComponentLookup lookup) {
        switch (kind) {
            // Kind 9 casts both lookups without checks, so a wrong-typed entry fails with a
            // ClassCastException and a missing one passes null into ModelMigrator.
            case 9: {
                Context context = (Context) lookup.get(Context.class);
                ModelConfig config = (ModelConfig) lookup.get(ModelConfig.class);
                ModelMigrator migrator = new ModelMigrator(context, config);
                Dispatcher2 dispatcher = Dispatcher2.INSTANCE;
                // The migrator is handed to a SwitchTask2 and queued through Dispatcher2.INSTANCE
                // before being returned, so the caller gets it without waiting for any result from
                // that task.
                dispatcher.execute(new SwitchTask2(migrator, (byte) 18));
                return migrator;
            }
            // Every other kind returns a new ContextBoundComponent per call; nothing is cached, so
            // two calls yield two objects bound to the same Context.
            default: {
                Object context = lookup.get(Context.class);
                return new ContextBoundComponent((Context) context);
            }
        }
    }

    /**
     * Synchronized on the class, so concurrent first calls create exactly one instance; once it
     * exists, later calls change nothing.
     */
    public static synchronized void ensureInstance() {
        if (instance == null) {
            instance = new AppComponents((byte) 0);
        }
    }

    // сначала ищет основной вариант, при его отсутствии - запасной
    @Override
    public final Result select(Context context, String name, ResourceLookup lookup) {
        // Result fields keep their defaults unless a branch below writes them; only the branch
        // taken sets choice.
        Result result = new Result();
        int primary = lookup.findPrimary(context, name, true);
        result.primary = primary;
        // A zero from findPrimary means not found. Example: findPrimary gives 5, so primary=5,
        // choice=1 and findFallback is never called; findPrimary gives 0 and findFallback gives 7,
        // so fallback=7 and choice=-1; both 0 leave choice at its default.
        if (primary != 0) {
            result.choice = 1;
            return result;
        }
        int fallback = lookup.findFallback(context, name);
        result.fallback = fallback;
        if (fallback != 0) {
            result.choice = -1;
        }
        return result;
    }

    @Override
    public final Object get() {
        // Each call builds a new Dispatcher over its own fresh single-thread executor, so callers
        // never share a worker thread through this method.
        return new Dispatcher(Executors.newSingleThreadExecutor(), (byte) 0);
    }

    /**
     * Pairs each record or helper class with the INSTANCE of its matching encoder; every class in
     * the list appears exactly once, so no registration here is overwritten by a later line.
     */
    public final void registerFactories(EncoderRegistry registry) {
        registry.register(DownloadRecord.class, DownloadRecordEncoder.INSTANCE);
        registry.register(ProfileSettings.class, ProfileSettingsEncoder.INSTANCE);
        registry.register(ModelInfoRecord.class, ModelInfoRecordEncoder.INSTANCE);
        registry.register(ImageInfoRecord.class, ImageInfoRecordEncoder.INSTANCE);
        registry.register(DetectorOptionsRecord.class, DetectorOptionsRecordEncoder.INSTANCE);
        registry.register(InferenceRecord.class, InferenceRecordEncoder.INSTANCE);
        registry.register(PipelineRecord.class, PipelineRecordEncoder.INSTANCE);
        registry.register(SessionRecord.class, SessionRecordEncoder.INSTANCE);
        registry.register(LatencyRecord.class, LatencyRecordEncoder.INSTANCE);
        registry.register(ErrorRecord.class, ErrorRecordEncoder.INSTANCE);
        registry.register(DeviceInfoRecord.class, DeviceInfoRecordEncoder.INSTANCE);
        registry.register(AppInfoRecord.class, AppInfoRecordEncoder.INSTANCE);
        registry.register(SdkInfoRecord.class, SdkInfoRecordEncoder.INSTANCE);
        registry.register(ClientRecord.class, ClientRecordEncoder.INSTANCE);
        registry.register(LanguageRecord.class, LanguageRecordEncoder.INSTANCE);
        registry.register(ScriptRecord.class, ScriptRecordEncoder.INSTANCE);
        registry.register(TextBlockRecord.class, TextBlockRecordEncoder.INSTANCE);
        registry.register(TextLineRecord.class, TextLineRecordEncoder.INSTANCE);
        registry.register(TextElementRecord.class, TextElementRecordEncoder.INSTANCE);
        registry.register(SymbolRecord.class, SymbolRecordEncoder.INSTANCE);
        registry.register(BoundingBoxRecord.class, BoundingBoxRecordEncoder.INSTANCE);
        registry.register(RotationRecord.class, RotationRecordEncoder.INSTANCE);
        registry.register(ConfidenceRecord.class, ConfidenceRecordEncoder.INSTANCE);
        registry.register(FaceRecord.class, FaceRecordEncoder.INSTANCE);
        registry.register(LandmarkRecord.class, LandmarkRecordEncoder.INSTANCE);
        registry.register(ContourRecord.class, ContourRecordEncoder.INSTANCE);
        registry.register(ClassificationRecord.class, ClassificationRecordEncoder.INSTANCE);
        registry.register(BarcodeRecord.class, BarcodeRecordEncoder.INSTANCE);
        registry.register(BarcodeFormatRecord.class, BarcodeFormatRecordEncoder.INSTANCE);
        registry.register(LabelRecord.class, LabelRecordEncoder.INSTANCE);
        registry.register(ObjectRecord.class, ObjectRecordEncoder.INSTANCE);
        registry.register(TrackingRecord.class, TrackingRecordEncoder.INSTANCE);
        registry.register(PoseRecord.class, PoseRecordEncoder.INSTANCE);
        registry.register(SegmentationRecord.class, SegmentationRecordEncoder.INSTANCE);
        registry.register(SelfieRecord.class, SelfieRecordEncoder.INSTANCE);
        registry.register(DocumentRecord.class, DocumentRecordEncoder.INSTANCE);
        registry.register(ScannerRecord.class, ScannerRecordEncoder.INSTANCE);
        registry.register(DigitalInkRecord.class, DigitalInkRecordEncoder.INSTANCE);
        registry.register(StrokeRecord.class, StrokeRecordEncoder.INSTANCE);
        registry.register(TranslationRecord.class, TranslationRecordEncoder.INSTANCE);
        registry.register(TranslatorOptionsRecord.class, TranslatorOptionsRecordEncoder.INSTANCE);
        registry.register(LanguageIdRecord.class, LanguageIdRecordEncoder.INSTANCE);
        registry.register(SmartReplyRecord.class, SmartReplyRecordEncoder.INSTANCE);
        registry.register(EntityRecord.class, EntityRecordEncoder.INSTANCE);
        registry.register(EntityOptionsRecord.class, EntityOptionsRecordEncoder.INSTANCE);
        registry.register(CustomModelRecord.class, CustomModelRecordEncoder.INSTANCE);
        registry.register(RemoteModelRecord.class, RemoteModelRecordEncoder.INSTANCE);
        registry.register(LocalModelRecord.class, LocalModelRecordEncoder.INSTANCE);
        registry.register(ModelLoadRecord.class, ModelLoadRecordEncoder.INSTANCE);
        registry.register(ModelUpdateRecord.class, ModelUpdateRecordEncoder.INSTANCE);
        registry.register(ModelValidationRecord.class, ModelValidationRecordEncoder.INSTANCE);
        registry.register(ModelDeleteRecord.class, ModelDeleteRecordEncoder.INSTANCE);
        registry.register(CacheRecord.class, CacheRecordEncoder.INSTANCE);
        registry.register(StorageRecord.class, StorageRecordEncoder.INSTANCE);
        registry.register(NetworkRecord.class, NetworkRecordEncoder.INSTANCE);
        registry.register(ConditionsRecord.class, ConditionsRecordEncoder.INSTANCE);
        registry.register(AccelerationRecord.class, AccelerationRecordEncoder.INSTANCE);
        registry.register(ThrowableUtils.class, ThrowableUtilsEncoder.INSTANCE);
        registry.register(ProcessKiller.class, ProcessKillerEncoder.INSTANCE);
        registry.register(DelegateRecord.class, DelegateRecordEncoder.INSTANCE);
        registry.register(HardwareRecord.class, HardwareRecordEncoder.INSTANCE);
        registry.register(ThreadRecord.class, ThreadRecordEncoder.INSTANCE);
        registry.register(BatteryRecord.class, BatteryRecordEncoder.INSTANCE);
        registry.register(MemoryRecord.class, MemoryRecordEncoder.INSTANCE);
        registry.register(TelemetryConstants.class, TelemetryConstantsEncoder.INSTANCE);
        registry.register(TimingRecord.class, TimingRecordEncoder.INSTANCE);
        registry.register(BaseMessage.class, BaseMessageEncoder.INSTANCE);
        registry.register(Preconditions.class, PreconditionsEncoder.INSTANCE);
        registry.register(FrameRecord.class, FrameRecordEncoder.INSTANCE);
        registry.register(StreamRecord.class, StreamRecordEncoder.INSTANCE);
        registry.register(StreamUtils.class, StreamUtilsEncoder.INSTANCE);
        registry.register(FloatPrefs.class, FloatPrefsEncoder.INSTANCE);
        registry.register(ArrayUtils.class, ArrayUtilsEncoder.INSTANCE);
        registry.register(Closeables2.class, Closeables2Encoder.INSTANCE);
        registry.register(CameraRecord.class, CameraRecordEncoder.INSTANCE);
        registry.register(CborDecoder.class, CborDecoderEncoder.INSTANCE);
        registry.register(ResolutionRecord.class, ResolutionRecordEncoder.INSTANCE);
        registry.register(ReceiverRegistrar.class, ReceiverRegistrarEncoder.INSTANCE);
        registry.register(DiagnosticReporter.class, DiagnosticReporterEncoder.INSTANCE);
        registry.register(OrientationRecord.class, OrientationRecordEncoder.INSTANCE);
        registry.register(InputFormatRecord.class, InputFormatRecordEncoder.INSTANCE);
        registry.register(OutputFormatRecord.class, OutputFormatRecordEncoder.INSTANCE);
        registry.register(TensorRecord.class, TensorRecordEncoder.INSTANCE);
        registry.register(ShapeRecord.class, ShapeRecordEncoder.INSTANCE);
        registry.register(QuantizationRecord.class, QuantizationRecordEncoder.INSTANCE);
        registry.register(BenchmarkRecord.class, BenchmarkRecordEncoder.INSTANCE);
        registry.register(AggregateRecord.class, AggregateRecordEncoder.INSTANCE);
        registry.register(HistogramRecord.class, HistogramRecordEncoder.INSTANCE);
        registry.register(CounterRecord.class, CounterRecordEncoder.INSTANCE);
        registry.register(SamplingRecord.class, SamplingRecordEncoder.INSTANCE);
        registry.register(BatchRecord.class, BatchRecordEncoder.INSTANCE);
        registry.register(QueueRecord.class, QueueRecordEncoder.INSTANCE);
        registry.register(RetryRecord.class, RetryRecordEncoder.INSTANCE);
        registry.register(TimeoutRecord.class, TimeoutRecordEncoder.INSTANCE);
        registry.register(FailureRecord.class, FailureRecordEncoder.INSTANCE);
        registry.register(StatusRecord.class, StatusRecordEncoder.INSTANCE);
        registry.register(ResultRecord.class, ResultRecordEncoder.INSTANCE);
        registry.register(SummaryRecord.class, SummaryRecordEncoder.INSTANCE);
        registry.register(EventRecord.class, EventRecordEncoder.INSTANCE);
        registry.register(EventTypeRecord.class, EventTypeRecordEncoder.INSTANCE);
        registry.register(EventSourceRecord.class, EventSourceRecordEncoder.INSTANCE);
        registry.register(EventContextRecord.class, EventContextRecordEncoder.INSTANCE);
        registry.register(LifecycleRecord.class, LifecycleRecordEncoder.INSTANCE);
        registry.register(InitRecord.class, InitRecordEncoder.INSTANCE);
        registry.register(ShutdownRecord.class, ShutdownRecordEncoder.INSTANCE);
        registry.register(ConfigRecord.class, ConfigRecordEncoder.INSTANCE);
        registry.register(FlagRecord.class, FlagRecordEncoder.INSTANCE);
        registry.register(ExperimentRecord.class, ExperimentRecordEncoder.INSTANCE);
        registry.register(VariantRecord.class, VariantRecordEncoder.INSTANCE);
        registry.register(PermissionRecord.class, PermissionRecordEncoder.INSTANCE);
        registry.register(LocaleRecord.class, LocaleRecordEncoder.INSTANCE);
        registry.register(RegionRecord.class, RegionRecordEncoder.INSTANCE);
        registry.register(TimeZoneRecord.class, TimeZoneRecordEncoder.INSTANCE);
        registry.register(ApiCallRecord.class, ApiCallRecordEncoder.INSTANCE);
        registry.register(ApiResponseRecord.class, ApiResponseRecordEncoder.INSTANCE);
        registry.register(ApiErrorRecord.class, ApiErrorRecordEncoder.INSTANCE);
        registry.register(ProviderRegistry.class, ProviderRegistryEncoder.INSTANCE);
        registry.register(AuthRecord.class, AuthRecordEncoder.INSTANCE);
        registry.register(TokenRecord.class, TokenRecordEncoder.INSTANCE);
        registry.register(QuotaRecord.class, QuotaRecordEncoder.INSTANCE);
        registry.register(UsageRecord.class, UsageRecordEncoder.INSTANCE);
        registry.register(BillingRecord.class, BillingRecordEncoder.INSTANCE);
        registry.register(ConsentRecord.class, ConsentRecordEncoder.INSTANCE);
        registry.register(PrivacyRecord.class, PrivacyRecordEncoder.INSTANCE);
        registry.register(UploadRecord.class, UploadRecordEncoder.INSTANCE);
        registry.register(PayloadRecord.class, PayloadRecordEncoder.INSTANCE);
        registry.register(CompressionRecord.class, CompressionRecordEncoder.INSTANCE);
        registry.register(EncodingRecord.class, EncodingRecordEncoder.INSTANCE);
        registry.register(VersionRecord.class, VersionRecordEncoder.INSTANCE);
        registry.register(BuildRecord.class, BuildRecordEncoder.INSTANCE);
        registry.register(PlatformRecord.class, PlatformRecordEncoder.INSTANCE);
        registry.register(OsRecord.class, OsRecordEncoder.INSTANCE);
        registry.register(CharUtils.class, CharUtilsEncoder.INSTANCE);
        registry.register(SdkInitializer.class, SdkInitializerEncoder.INSTANCE);
        registry.register(VendorRecord.class, VendorRecordEncoder.INSTANCE);
        registry.register(ManufacturerRecord.class, ManufacturerRecordEncoder.INSTANCE);
        registry.register(ChipsetRecord.class, ChipsetRecordEncoder.INSTANCE);
        registry.register(GpuRecord.class, GpuRecordEncoder.INSTANCE);
        registry.register(CpuRecord.class, CpuRecordEncoder.INSTANCE);
        registry.register(DisplayRecord.class, DisplayRecordEncoder.INSTANCE);
        // A class with no line in this method gets no encoder from it; adding a type means adding
        // its own register call with that encoder's singleton.
        registry.register(Closeables.class, CloseablesEncoder.INSTANCE);
    }

    @Override
    public final Object apply(Object value) {
        // Identity conversion: the same array is returned without copying; a non-byte[] input
        // throws ClassCastException and null passes through as null.
        byte[] bytes = (byte[]) value;
        return bytes;
    }

    @Override
    public final Object convert(Object input) {
        // Kind 8 expects a ComponentRequest and wraps it in a LayoutBlock; every other kind
        // expects a TelemetryEvent, so passing the wrong type throws ClassCastException.
        switch (kind) {
            case 8: {
                ComponentRequest request = (ComponentRequest) input;
                return new LayoutBlock(request);
            }
            default: {
                TelemetryEvent event = (TelemetryEvent) input;
                Locale2 box = event.box;
                String language = event.language;
                List points = Geometry.toPoints(box);
                String text = event.text;
                // Null or empty text becomes an empty string, so TextLine never receives a null
                // text.
                if (StringChecks.isNullOrEmpty(text)) {
                    text = "";
                }
                // The rectangle is derived from the point list rather than straight from box, so
                // rect and points always come from the same conversion.
                Rect rect = Geometry.toRect(points);
                String lang = language;
                // "und" is the BCP 47 tag for an undetermined language, used when the event
                // carries none.
                if (StringChecks.isNullOrEmpty(language)) {
                    lang = "und";
                }
                // Arrays.asList throws NullPointerException if event.elements is null; each
                // element is mapped by an ElementMapper of kind 12 into the list passed to
                // TextLine.
                AbstractList elements = ListTransforms.transform(Arrays.asList(event.elements), new ElementMapper((byte) 12));
                float angle = event.box.angle;
                return new TextLine(text, rect, points, lang, elements);
            }
        }
    }
}
