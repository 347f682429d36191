/*
 * Value object wrapping a list of log requests; equality, hash and string form all come from that
 * list.
 */
package unnamed;

import java.util.ArrayList;

public final class BatchedLogRequest extends BaseLogRequest {
  public final ArrayList logRequests;

  public BatchedLogRequest(ArrayList logRequests) {
    this.logRequests = logRequests;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) {
      return true;
    }

    if (other instanceof BaseLogRequest) {
      BatchedLogRequest obj = (BatchedLogRequest) (BaseLogRequest) other;
      return this.logRequests.equals(obj.logRequests);
    } else {
      return false;
    }
  }

  @Override
  public int hashCode() {
    // XORs the list hash with 1000003, so equal lists give equal hashes.
    return (int) (1000003 ^ this.logRequests.hashCode());
  }

  @Override
  public String toString() {
    // A list of a and b prints as "BatchedLogRequest{logRequests=[a, b]}".
    return "BatchedLogRequest{logRequests=" + logRequests + "}";
  }
}
