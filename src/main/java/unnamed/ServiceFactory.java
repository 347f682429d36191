/*
 * Builds one of four services, chosen by kind, from an argument of the matching type. Each branch
 * takes the context from InitHelper and builds a helper from it and the argument. It then fetches
 * the Registry component and passes the context, registry and helper to the service constructor.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.WindowManager;

import local.pddassistant.FreezeService;
import local.pddassistant.SettingsActivity;

public final class ServiceFactory extends AbstractFactory implements Action, BinaryOperation {
  public final byte kind;
  public final FreezeService service;

  public ServiceFactory(byte kind) {
    super();
    this.kind = kind;
    this.service = null;
  }

  // The lazy parts of FreezeService (run): 0 its WindowManager, 1 the recognition session,
  // 2 the floating bubble's controller. The session and the bubble get callbacks of the same
  // class: 3 closes the overlay, 4 (bubble tap) starts a capture, 5 (apply) follows the
  // overlay's round button to a new position, 6 (the overlay's Settings row) opens Settings.
  public ServiceFactory(FreezeService service, byte kind) {
    super();
    this.kind = kind;
    this.service = service;
  }

  @Override
  public final Object run() {
    FreezeService owner = this.service;
    switch (this.kind) {
    case 0:
      return owner.getSystemService(WindowManager.class);
    case 1: {
      OcrSessionController session = new OcrSessionController(owner, new ServiceFactory(owner, (byte) 3), new ServiceFactory(owner, (byte) 5));
      // Screens opened from the overlay (its Settings row, the dictionary edit) go through
      // launchFromOverlay, which marks them from_overlay so they report settings_shown/done.
      session.intentLauncher = new DispatchFunction(owner, (byte) 5);
      session.settingsListener = new ServiceFactory(owner, (byte) 6);
      return session;
    }
    case 2:
      return new OverlayController(owner, WindowManager.LayoutParams.TYPE_ACCESSIBILITY_OVERLAY, new ServiceFactory(owner, (byte) 4));
    case 3:
      owner.hideOverlay();
      return Unit.INSTANCE;
    case 4:
      owner.scheduleOverlay();
      return Unit.INSTANCE;
    case 6:
      owner.launchFromOverlay(new Intent(owner, SettingsActivity.class));
      return Unit.INSTANCE;
    default:
      throw new IllegalStateException("ServiceFactory kind " + kind);
    }
  }

  @Override
  public final Object apply(Object x, Object y) {
    this.service.getOverlayManager().moveTo(((Number) x).intValue(), ((Number) y).intValue());
    return Unit.INSTANCE;
  }

  @Override
  public final Object create(Object arg) {
    // kind 0 expects VisionLoggingOptions, 1 Config, 2 UploadRequest, and any other value
    // ModelRequest; an argument of another type fails its cast with ClassCastException.
    switch (this.kind) {
    case 0:
      VisionLoggingOptions options = (VisionLoggingOptions) arg;
      Object lock = VisionService.LOCK;
      InitHelper init = InitHelper.get();
      Context ctx = InitHelper.get().getContext();
      VisionConfig cfg = new VisionConfig(ctx, options);
      ctx = init.getContext();
      Registry sm = (Registry) init.getComponent(Registry.class);
      return new VisionService(ctx, sm, cfg);

    case 1:
      Config config = (Config) arg;
      lock = ConfigService.LOCK;
      init = InitHelper.get();
      ctx = InitHelper.get().getContext();
      CompositeHandler proxy = new CompositeHandler(ctx, config);
      ctx = init.getContext();
      sm = (Registry) init.getComponent(Registry.class);
      return new ConfigService(ctx, sm, proxy);

    case 2:
      UploadRequest request = (UploadRequest) arg;
      lock = EventPublisher.LOCK;
      init = InitHelper.get();
      ctx = InitHelper.get().getContext();
      UploadHandler handler = new UploadHandler(ctx, request, (byte) 0);
      // The request name becomes EventPublisher's fourth constructor argument.
      String queueName = request.name;
      ctx = init.getContext();
      sm = (Registry) init.getComponent(Registry.class);
      return new EventPublisher(ctx, sm, handler, queueName);

    default:
      ModelRequest ctxRequest = (ModelRequest) arg;
      lock = ModelService.LOCK;
      init = InitHelper.get();
      ctx = InitHelper.get().getContext();
      ModelLoaderGroup loaderCtx = new ModelLoaderGroup(ctx, ctxRequest);
      // Likewise, the request name is passed through as ModelService's last argument.
      String modelPath = ctxRequest.name;
      ctx = init.getContext();
      sm = (Registry) init.getComponent(Registry.class);
      return new ModelService(ctx, sm, loaderCtx, modelPath);

    }
  }
}
