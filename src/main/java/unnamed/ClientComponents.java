/*
 * Immutable bundle of seven collaborators handed around as one object; it only stores references.
 */
package unnamed;

public final class ClientComponents {
  public final SourceHolder cache;
  public final ModelMigrator storage;
  public final Provider configuration;
  public final ServiceHolder network;
  public final DataStore store;
  public final EncodedFileStore dispatcher;
  public final LogSink logger;

  /**
   * Arguments come in a different order from the fields: configuration, store, network,
   * dispatcher, cache, storage, logger.
   */
  public ClientComponents(Provider configuration, DataStore store, ServiceHolder network, EncodedFileStore dispatcher, SourceHolder cache, ModelMigrator storage, LogSink logger) {
    this.cache = cache;
    this.storage = storage;
    this.configuration = configuration;
    this.network = network;
    this.store = store;
    this.dispatcher = dispatcher;
    this.logger = logger;
  }
}
