package com.prirara.identification.photo.idphoto;

/**
 * A helper class for Request composition.
 */
public class RequestBuilder2 {
  public IntegerElement limit;
  public Listener bodyListener;
  public Listener headerListener;
  public DerBitString executor;
  public PublicKeyInfo codec;
  public Scheduler scheduler;
  public IntegerElement timeout;
  public AlgorithmId policy;
  public DerBitString interceptor;
  public Converter3 converter;

  /**
   * Sets the scheduler created from the given source.
   *
   * @return v 返回当前RequestBuilder的实例
   */
  public RequestBuilder2 setSource(final Source source) {
    // Stores the result in the same field as setScheduler, so whichever of the two is called last
    // wins.
    return this.setScheduler(Scheduler.fromSource(source));
  }

  /**
   * Sets the header listener.
   *
   * @return v 返回当前RequestBuilder的实例
   */
  public RequestBuilder2 setHeaderListener(final Listener listener) {
    this.headerListener = listener;
    return this;
  }

  /**
   * Sets the executor.
   *
   * @return v 返回当前RequestBuilder的实例
   */
  public RequestBuilder2 setExecutor(final DerBitString executor1) {
    this.executor = executor1;
    return this;
  }

  /**
   * Sets the codec.
   *
   * @return v 返回当前RequestBuilder的实例
   */
  public RequestBuilder2 setCodec(final PublicKeyInfo decoder) {
    this.codec = decoder;
    return this;
  }

  /**
   * Sets the limit.
   *
   * @return v 返回当前RequestBuilder的实例
   */
  public RequestBuilder2 setLimit(final IntegerElement limit1) {
    this.limit = limit1;
    return this;
  }

  /**
   * Sets the policy.
   *
   * @return v 返回当前RequestBuilder的实例
   */
  public RequestBuilder2 setPolicy(final AlgorithmId policy1) {
    this.policy = policy1;
    return this;
  }

  /**
   * Sets the body listener.
   *
   * @return v 返回当前RequestBuilder的实例
   */
  public RequestBuilder2 setBodyListener(final Listener listener) {
    this.bodyListener = listener;
    return this;
  }

  /**
   * Sets the interceptor.
   *
   * @return v 返回当前RequestBuilder的实例
   */
  public RequestBuilder2 setInterceptor(final DerBitString interceptor1) {
    this.interceptor = interceptor1;
    return this;
  }

  /**
   * Sets the converter.
   *
   * @return v 返回当前RequestBuilder的实例
   */
  public RequestBuilder2 setConverter(final Converter3 converter1) {
    this.converter = converter1;
    return this;
  }

  /**
   * Sets the Timeout of the Request.
   *
   * @return v 返回当前RequestBuilder的实例
   */
  public RequestBuilder2 setTimeout(final int timeout1) {
    // The raw int is wrapped here, so a timeout set this way is never null and is always added at
    // index 0.
    this.timeout = new IntegerElement(timeout1);
    return this;
  }

  /**
   * Builds the Request.
   *
   * @return 返回一个Request2对象
   */
  public Request2 build() {
    // Entries are added in fixed index order 0 to 9. Null fields are left out entirely, so each
    // entry is identified by its index, not by its position in the sequence.
    final AsnVector vector = new AsnVector();
    this.addCallback(vector, 0, false, this.timeout);
    this.addCallback(vector, 1, false, this.limit);
    this.addCallback(vector, 2, false, this.policy);
    // Only the header listener, here, and the body listener, at index 5, are added with context
    // set to true.
    this.addCallback(vector, 3, true, this.headerListener);
    this.addCallback(vector, 4, false, this.converter);
    this.addCallback(vector, 5, true, this.bodyListener);
    this.addCallback(vector, 6, false, this.codec);
    this.addCallback(vector, 7, false, this.executor);
    this.addCallback(vector, 8, false, this.interceptor);
    this.addCallback(vector, 9, false, this.scheduler);

    return Request2.fromSequence(new AsnSequence(vector));
  }

  /**
   * 添加回调; skipped when data is null.
   *
   * @param index Callback's ID.
   */
  public final void addCallback(final AsnVector vector, final int index, final boolean context,
      final ByteStream data) {
    // A null value adds nothing, which keeps unset fields out of the built request.
    if (data != null) {
      vector.add(new CallbackEntry(context, index, data));
    }
  }

  /**
   * Sets the scheduler.
   *
   * @return v 返回当前RequestBuilder的实例
   */
  public RequestBuilder2 setScheduler(final Scheduler scheduler1) {
    this.scheduler = scheduler1;
    return this;
  }

}
