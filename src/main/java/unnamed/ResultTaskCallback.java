/*
 * API task whose doExecute removes its handle's registration from the request and completes the
 * task with false. Errors go to completionSource: a Status is wrapped in FailureResult, a
 * RuntimeException is passed as is.
 */
package unnamed;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

/**
 * Задача API: снимает регистрацию и завершает результат значением false.
 */
public final class ResultTaskCallback extends ApiTask {

   @Override
   public final void setFailure(Status status) {
      FailureResult failure = new FailureResult(status);
      this.completionSource.setError(failure);
   }

   @Override
   public final void setException(RuntimeException ex) {
      this.completionSource.setError(ex);
   }

   public final CompletionSource completionSource;
   public final ApiHandle handle;

   public final void completeWithFalse(ClientRequest request) {
      Registration registration = (Registration) (request.registrations.remove(this.handle));
      Boolean resultValue = Boolean.FALSE;
      this.completionSource.task.setResult(resultValue);
   }

   public ResultTaskCallback(ApiHandle handle, CompletionSource completionSource) {
      super(4);
      this.handle = handle;
      this.completionSource = completionSource;
   }

   @Override
   public final void doExecute(ClientRequest request) throws DeadObjectException {
      try {
         /* Даёт компилятору видимый источник проверяемых исключений для catch ниже. */
         if (false) {
            throw (DeadObjectException) null;
         }
         completeWithFalse(request);
      } catch (DeadObjectException exception) {
         this.setFailure(ApiTask.toStatus(exception));
         throw exception;
      } catch (RemoteException exception) {
         this.setFailure(ApiTask.toStatus(exception));
      } catch (RuntimeException exception) {
         // A RuntimeException from the removal or completion goes straight to the completion
         // source without being turned into a Status.
         this.completionSource.setError(exception);
      }
   }
}
