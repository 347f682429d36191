/*
 * Two upload modes, COLLECT and SEND, carrying no extra state.
 */
package unnamed;

public enum UploadMode {
  COLLECT,
  SEND;
}
