/*
 * Runs one multipart upload. validateRequest starts the upload and stores its uploadId on the task
 * and the request. doUpload then hands each part to the executor, may wait on lock, and calls
 * completeUpload. Failures reported through onFailure record the first exception and wake the
 * waiting thread. When an exception is recorded, doUpload calls onSuccess, which aborts the upload
 * under the stored uploadId before throwIfFailed raises the error.
 */
package com.prirara.identification.photo.idphoto;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;

import java.io.IOException;
import java.util.concurrent.Callable;

/**
 * Multipart uploading task
 */
public class MultipartTask extends MultipartUploadTask<UploadRequest, UploadResult> implements Callable<UploadResult> {

    public MultipartTask(TaskContext context, UploadRequest request, UploadCallback<UploadRequest, UploadResult> callback,
                  CancelState cancelState) {
        super(context, request, callback, cancelState);
    }

    @Override
    public UploadResult doUpload() throws IOException, ServiceException, ClientException, InterruptedException {
        checkCancelled();

        // Index 0 holds the part size and index 1 the number of parts.
        int partSize = partSizeAndCount[0];
        final int partCount = partSizeAndCount[1];

        int offset = 0;
        for (int i = 0; i < partCount; i++) {
            throwIfFailed();
            if (this.executor != null) {
                final int index = i;
                // the last part takes whatever is left of the file
                if (i == partCount - 1) {
                    // Example: with fileLength 250, a part size of 100 and 3 parts, the offsets
                    // reach 200, so the last part is 50 bytes.
                    partSize = (int) (fileLength - offset);
                }
                offset += partSize;
                // The size is copied into a final local because partSize changes on the last
                // iteration and the Runnable must capture a fixed value.
                final int size = partSize;

                this.executor.execute(new Runnable(){
                    @Override
                    public void run() {
                        uploadPart(index, size, partCount);
                    }
                });
            }
        }

        // Blocks on lock; onFailure's notify wakes this thread on the first failure.
        if (this.isPartCountMismatch(partCount)) {
            synchronized (lock) {
                lock.wait();
            }
        }

        // The first failure triggers an abort of the upload so that its parts do not stay on the
        // server.
        if (lastException != null) {
            onSuccess();
        }

        throwIfFailed();

        // Reached only if throwIfFailed did not throw; the executor is shut down only after
        // completion succeeds.
        UploadResult result = completeUpload();

        shutdownExecutor();

        return result;
    }

    @Override
    public void validateRequest() throws ClientException, ServiceException {
        InitRequest initRequest = new InitRequest(
                this.request.getBucket(),
                this.request.getObjectKey(),
                this.request.getContentType());

        InitResult result = (InitResult) this.client.initiateMultipartUpload(initRequest, null).getResponse();
        // Keeping the uploadId makes a later abort in onSuccess possible, because that abort runs
        // only when the uploadId is non-null.
        this.uploadId = result.getUploadId();

        this.request.setUploadId(this.uploadId);
    }

    @Override
    public void onPartPrepared(int index, int size, int totalCount) throws Exception {
        throwIfFailed();
    }

    @Override
    public void onFailure(final Exception e) {
        synchronized (lock) {
            // Every failure is counted, but only the first exception is kept and only the first
            // failure triggers notify.
            failedPartCount++;
            if (lastException == null) {
                lastException = e;
                lock.notify();
            }
        }
    }

    /**
     * Runs when a part failed: aborts the multipart upload, so its uploaded parts don't stay on the
     * server.
     */
    @Override
    public void onSuccess() {
        if (this.uploadId != null) {
            AbortRequest abortMultipart = new AbortRequest(request.getBucket(), request.getObjectKey(),
                    uploadId);
            client.abortMultipartUpload(abortMultipart, null).execute();
        }
    }
}
