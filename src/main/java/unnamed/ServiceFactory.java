/*
 * Builds one of four services, chosen by kind, from an argument of the matching type. Each branch
 * takes the context from InitHelper and builds a helper from it and the argument. It then fetches
 * the Registry component and passes the context, registry and helper to the service constructor.
 */
package unnamed;

import android.content.Context;

public final class ServiceFactory extends AbstractFactory {
  public final byte kind;

  public ServiceFactory(byte kind) {
    super();
    this.kind = kind;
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
