/*
 * The end of a dictionary upload: VerifySuccess when every part was accepted, VerifyFailure
 * (an UploadError) otherwise.
 */
package unnamed;

public abstract class VerifyResult {
}
