/*
 * Uploads one local file as numbered parts and then asks the client to join them, reporting the
 * outcome through the upload callback. call() runs prepareUpload, validateRequest and the
 * subclass's doUpload in that order. prepareUpload fixes the part size and count, and uploadPart
 * later uses that size to find each part's file offset. Several executor threads can run
 * uploadPart at once, so each worker changes startedPartCount, partResults and uploadedBytes only
 * while holding lock. Once the expected parts are done, wakeWaiters notifies a thread waiting on
 * lock, and completeUpload sorts the parts and sends the completion request.
 */
package com.prirara.identification.photo.idphoto;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.TaskCancelException;
import com.alibaba.sdk.android.oss.model.OSSRequest;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.Callable;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 多部分上传器
 */
public abstract class MultipartUploadTask<Request extends UploadRequest, Result extends UploadResult> implements Callable<Result> {
  public final int threadCount = Runtime.getRuntime().availableProcessors() * 2;
  /**
   * The core size is capped at 5 while the maximum follows the CPU count: with 8 cores,
   * threadCount is 16, giving 5 core threads and at most 16. Because the queue is bounded, threads
   * beyond the core five start only once it is full, and they are released after timeout
   * milliseconds idle.
   */
  public final int corePoolSize = threadCount < 5 ? threadCount : 5;
  public final int maxPoolSize = threadCount;
  public final int timeout = 3000;
  /**
   * Equal to the 5000-part ceiling applied in computePartSizes.
   */
  public final int queueCapacity = 5000;

  public TaskContext client;
  public ThreadPoolExecutor executor = new ThreadPoolExecutor(corePoolSize, maxPoolSize, timeout, TimeUnit.MILLISECONDS,
    new ArrayBlockingQueue<Runnable>(queueCapacity), new ThreadFactory() {
    @Override
    public Thread newThread(Runnable r) {
      return new Thread(r, "oss-android-multipart-thread");
    }
  });

  public CancelState cancelState;

  public Request request;
  public ProgressCallback<Request> progressCallback;
  public UploadCallback<Request, Result> resultCallback;

  public boolean cancelled;
  public String uploadId;
  public File uploadFile;
  public String filePath;
  public long fileLength;
  public int failedPartCount;
  public int startedPartCount;
  public Exception lastException;
  public List<UploadPart> partResults = new ArrayList<>();
  /**
   * Monitor that guards the part counters, partResults and uploadedBytes; it is also the object
   * wakeWaiters notifies.
   */
  public Object lock = new Object();
  public long uploadedBytes = 0;
  public boolean crc64Enabled = false;

  public abstract void onSuccess();

  public abstract void onFailure(Exception exception);

  public abstract void validateRequest() throws IOException, ClientException, ServiceException;

  public abstract Result doUpload() throws IOException, ServiceException, ClientException, InterruptedException;

  public MultipartUploadTask(TaskContext client, Request request, UploadCallback<Request, Result> callback, CancelState cancelState) {
    this.client = client;
    this.request = request;
    this.progressCallback = request.getProgressCallback();
    this.resultCallback = callback;
    this.cancelState = cancelState;
    this.crc64Enabled = request.getCRC64() == OSSRequest.CRC64Config.YES;
  }

  /**
   * 用于在上传请求过程中，检查是否发生了异常，如果发生了异常则中断线程池。
   *
   * @throws IOException
   * @throws ServiceException
   * @throws ClientException
   */
  public void throwIfFailed() throws IOException, ServiceException, ClientException {
    // The executor is shut down before rethrowing, so queued parts are dropped; any other
    // exception type is wrapped in a ClientException that keeps the original as its cause.
    if (lastException != null) {
      shutdownExecutor();
      if (lastException instanceof IOException) {
        throw (IOException) lastException;
      } else if (lastException instanceof ServiceException) {
        throw (ServiceException) lastException;
      } else if (lastException instanceof ClientException) {
        throw (ClientException) lastException;
      } else {
        throw new ClientException(lastException.getMessage(), lastException);
      }
    }
  }

  /*
   * 上传准备工作：检查本地文件并计算分块
   */
  public void prepareUpload() throws ClientException {
    // 打开本地文件
    filePath = request.getUploadFilePath();
    uploadedBytes = 0L;
    uploadFile = new File(filePath);
    fileLength = uploadFile.length();
    if (fileLength == 0L) {
      throw new ClientException("file length must not be 0");
    }
    // 计算分块数
    computePartSizes(partSizeAndCount);
    long partSize = request.getPartSize();
    // Checked after computePartSizes has rewritten the part size; a single-part upload skips the
    // 100 KB minimum, so a 50 KB file is accepted.
    if (partSizeAndCount[1] > 1 && partSize < 100 * 1024) {
      throw new ClientException("Part size must be greater than or equal to 100KB!");
    }
  }

  public int[] partSizeAndCount = new int[2];

  /**
   * 计算 part 个数和 size
   *
   * @param output output[0] stands for size，output[1] count
   */
  public void computePartSizes(int[] output) {
    long partSize = request.getPartSize();
    // Ceiling division: a 10 MiB file with 256 KiB parts gives 40 parts, and one extra byte would
    // make 41.
    int partCount = (int) (fileLength / partSize);
    if (fileLength % partSize != 0) {
      partCount++;
    }
    
    // 如果分块数只有 1
    if (partCount == 1) {
      partSize = fileLength;
    } else {
      // Above 5000 parts the count is pinned to 5000 and the size grows instead: 6,000,000 bytes
      // in 1,000-byte parts gives 6000 parts, so the size becomes 1,200, which prepareUpload then
      // rejects as under 100 KB.
      if (partCount > 5000) {
        partSize = fileLength / 5000;
        partCount = 5000;
      }
    }

    // output[0] stands for size，output[1] count
    output[0] = (int) partSize;
    // The size is also written back into the request, because uploadPart reads
    // request.getPartSize() to compute offsets.
    output[1] = partCount;

    // 更新 partSize
    request.setPartSize((int) partSize);
  }

  /**
   * 判断已完成的分块数是否与给定数量不同
   *
   * @param partCount 分片总数
   * @return 已完成的分片数是否不等于 partCount
   */
  public boolean isPartCountMismatch(int partCount) {
    return partResults.size() != partCount;
  }

  /*
   * 完成分块上传，清空状态
   */
  public UploadResult completeUpload() throws ClientException, ServiceException {
    UploadResult result = null;
    // With no recorded parts, nothing is sent and null is returned; otherwise the parts are sorted
    // by part number, because worker threads add them in the order they finish.
    if (partResults.size() > 0) {
      // 排序
      Collections.sort(partResults, new Comparator<UploadPart>() {
        @Override
        public int compare(UploadPart arg0, UploadPart arg1) {
          if (arg0.getPartNumber() < arg1.getPartNumber()) return -1;
          else if (arg0.getPartNumber() > arg1.getPartNumber()) return 1;
          else return 0;
        }
      });

      CompleteUploadRequest completeUploadRequest = new CompleteUploadRequest(request.getBucketName(), request.getObjectKey(), uploadId,
        partResults);
      completeUploadRequest.setMetadata(request.getMetadata());
      if (request.getCallbackParam() != null) completeUploadRequest.setCallbackParam(request.getCallbackParam());
      if (request.getCallbackVars() != null) completeUploadRequest.setCallbackVars(request.getCallbackVars());

      completeUploadRequest.setCRC64(request.getCRC64());

      result = client.completeUpload(completeUploadRequest);
    }

    uploadedBytes = 0;

    return result;
  }

  /**
   * 唤醒一个等待中的线程
   */
  public void wakeWaiters() {
    // Object.notify requires the caller to hold lock's monitor, as uploadPart does; otherwise it
    // throws IllegalMonitorStateException. The failed-part count is also reset to 0.
    this.lock.notify();
    failedPartCount = 0;
  }

  public void notifyProgress(Request request, long uploadedBytes, long contentLength) {
    if (progressCallback != null) {
      progressCallback.onProgress(request, uploadedBytes, contentLength);
    }
  }

  /**
   * 主动中断线程池
   */
  public void shutdownExecutor() {
    if (executor != null) {
      executor.getQueue().clear();
      executor.shutdown();
    }
  }

  /**
   * 分块上传
   *
   * @param index        分片下标
   * @param size         分片大小
   * @param partCount    分片总数
   */
  public void uploadPart(int index, int size, final int partCount) {
    RandomAccessFile randomAccessFile = null;

    try {
      // 检查是否取消
      if (cancelState.getCancellationHandler().isCancelled()) {
        // On cancellation, the pending parts are discarded and this part returns before counting
        // itself as started.
        executor.getQueue().clear();
        return;
      }
      synchronized (lock) {
        startedPartCount++;
      }
      onPartPrepared(index, size, partCount);

      randomAccessFile = new RandomAccessFile(uploadFile, "r");
      // 分块上传请求
      UploadPartRequest uploadPartRequest = new UploadPartRequest(request.getBucketName(), request.getObjectKey(), uploadId, index + 1);

      // Offsets use the request's part size, so index 3 with 256 KiB parts starts reading at byte
      // 786,432.
      long offset = index * request.getPartSize();
      byte[] partContent = new byte[size];
      // 定位文件位置
      randomAccessFile.seek(offset);
      randomAccessFile.readFully(partContent, 0, size);
      uploadPartRequest.setPartContent(partContent);

      // crc64 check
      long expectCrc = Crc64Utils.compute(partContent);
      // The CRC-64 of the part's bytes is attached to every part request; crc64Enabled only
      // decides whether the CRC the client returns is stored on the part.
      uploadPartRequest.setChecksum(expectCrc);

      uploadPartRequest.setCRC64(request.getCRC64());

      // 网络请求上传分块
      UploadPartResult ossResult = client.uploadPart(uploadPartRequest);

      synchronized (lock) {
        UploadPart part = new UploadPart(uploadPartRequest.getPartNumber(), ossResult.getETag());
        part.setPartSize(size);

        if (crc64Enabled) part.setCRC64(ossResult.getClientCRC());
        partResults.add(part);
        uploadedBytes += size;
        onPartCompleted(part);

        // After cancellation, only the worker whose completion makes the finished count equal
        // started minus failed parts throws the cancel exception, and the catch below routes it to
        // onFailure.
        if (cancelState.getCancellationHandler().isCancelled()) {
          // 所有成功完成的数量
          int succeedCount = partResults.size();
          // 如果已开始的分块都已完成
          if (succeedCount == startedPartCount - failedPartCount) {
            TaskCancelException cancelException = new TaskCancelException("multipart cancel");
            throw new ClientException(cancelException.getMessage(), cancelException, Boolean.TRUE);
          }
        } else {
          // When all expected parts, less any failed ones, have results, a waiting thread is
          // woken; progress is reported after each non-cancelled part as the running byte total
          // against fileLength.
          if (partResults.size() == partCount - failedPartCount) {
            // 唤醒等待中的线程
            wakeWaiters();
          }
          // 通知进度
          notifyProgress(request, uploadedBytes, fileLength);
        }
      }

    } catch (Exception e) {
      // Any failure, including the cancel exception above, goes to the subclass's onFailure
      // instead of leaving the worker.
      onFailure(e);
    } finally {
      if (randomAccessFile != null) {
        try {
          randomAccessFile.close();
        } catch (IOException e) {
          DebugConfig.logThrowable(e);
        }
      }
    }
  }

  public void checkCancelled() throws ClientException {
    if (cancelState.getCancellationHandler().isCancelled()) {
      TaskCancelException cancelException = new TaskCancelException("multipart cancel");
      throw new ClientException(cancelException.getMessage(), cancelException, Boolean.TRUE);
    }
  }

  public void onPartPrepared(int index, int partSize, int partCount) throws Exception {
  }

  public void onPartCompleted(UploadPart part) throws Exception {
  }

  @Override
  public Result call() throws Exception {
    try {
      // 必要的准备工作
      prepareUpload();
      // 检查参数
      validateRequest();
      // 开始上传
      Result result = doUpload();

      // The callback hears of success only after doUpload returns, and the same result is returned
      // to whoever runs this Callable.
      if (resultCallback != null) resultCallback.onSuccess(request, result);

      return result;
    } catch (ServiceException e) {
      // A ServiceException reaches the callback unchanged in the service slot; anything else
      // arrives as a ClientException, and non-client exceptions are wrapped with their toString()
      // as the message.
      if (resultCallback != null) resultCallback.onFailure(request, null, e);
      throw e;
    } catch (Exception e) {
      ClientException clientException = e instanceof ClientException ? (ClientException) e : new ClientException(
        e.toString(), e);
      if (resultCallback != null) resultCallback.onFailure(request, clientException, null);
      throw clientException;
    }
  }
}
