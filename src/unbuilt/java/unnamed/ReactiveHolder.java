/*
 * Packs several roles into one class, chosen by the kind each constructor sets, and reuses the
 * four fields differently per role. Kind 5 builds WorkRequest objects and then re-seeds itself.
 * Kind 0 drives one HTTP exchange through an ExchangeCodec and routes IO failures to the
 * connection carrier. Kind 2 parses its input text and renders it into spanned text. Kind 3 maps
 * items for a downstream subscriber. In every other kind, the subscriber methods feed one item or
 * error into a BlockingLatch.
 */
package unnamed;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.widget.TextView;

import com.nextcloud.android.sso.api.NextcloudRetrofitServiceMethod;
import com.nextcloud.android.sso.api.ParsedResponse;

import io.reactivex.internal.disposables.DisposableHelper;

import java.io.IOException;
import java.net.SocketException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

public final class ReactiveHolder implements SubscriberCallbacks, Subscription, HolderHandle {
  // Selects which role this instance plays; each constructor sets its own value.
  public final byte kind;
  /**
   * Holds the UUID for kind 5, the HttpCall for kind 0, the MarkdownPipeline for kind 2, the
   * subscriber for kind 3 and the BlockingLatch for kind 4.
   */
  public Object downstream;
  /**
   * Holds the WorkSpec for kind 5, the ConnectionSource for kind 0, the RetryPolicy with registry
   * and theme for kind 2, and the received Subscription for the subscriber kinds.
   */
  public Object upstream;
  /**
   * Holds the tag set for kind 5, the ExchangeCodec for kind 0, the plugin list for kind 2, the
   * mapper for kind 3 and the single held item for kind 4.
   */
  public Object state;
  /**
   * Kind 0 sets it on a tracked IO failure, and the subscriber kinds set it on their first
   * terminal event. prepareWorkRequest rejects it combined with device idle, and renderHtml reads
   * it as permission to return raw input.
   */
  public boolean done;

  /**
   * Work-request builder: a random id, a WorkSpec carrying only that id and the worker class name,
   * and an insertion-ordered tag set seeded with the class name.
   */
  public ReactiveHolder(Class workerClass) {
    kind = 5;
    downstream = UUID.randomUUID();
    upstream =
        new WorkSpec(
            Objects.requireNonNull(((UUID) downstream).toString()),
            null,
            workerClass.getName(),
            null,
            null,
            null,
            0L,
            0L,
            0L,
            null,
            0,
            null,
            0L,
            0L,
            0L,
            0L,
            false,
            null,
            0,
            0L,
            0,
            0,
            null,
            null,
            33554426);
    String[] tags = {workerClass.getName()};
    Collection collection = new LinkedHashSet<>(kotlin.collections.b.N(1));
    collection.add(tags[0]);
    state = collection;
  }

  /**
   * Bit 8 clear in mask marks the request side as involved, and bit 4 clear marks the response
   * side; responseDone then splits each involved side into the flags passed to messageDone.
   * Example: mask 4 with responseDone false gives messageDone the flags true, false, false, false.
   */
  public static IOException finishAttempt(
      ReactiveHolder holder, boolean responseDone, IOException e, int mask) {
    boolean responseDone2 = (mask & 4) == 0;
    boolean requestDone = (mask & 8) == 0;
    HttpCall state;
    if (e != null) {
      holder.trackFailure(e);
    }
    if (requestDone) {
      state = ((HttpCall) holder.downstream);
      CallEventListener callEventListener = state.eventListener;
      if (e != null) {
        callEventListener.getClass();
      } else {
        callEventListener.getClass();
      }
    }
    if (responseDone2) {
      state = ((HttpCall) holder.downstream);
      CallEventListener callEventListener = state.eventListener;
      if (e != null) {
        callEventListener.getClass();
      } else {
        callEventListener.getClass();
      }
    }
    boolean uploadSuccessful = requestDone && !responseDone;
    boolean downloadSuccessful = responseDone2 && !responseDone;
    return ((HttpCall) holder.downstream)
        .messageDone(
            holder,
            uploadSuccessful,
            downloadSuccessful,
            responseDone2 && responseDone,
            requestDone && responseDone,
            e);
  }

  /**
   * Requires upstream to hold a Subscription, which onSubscribe stores for the subscriber kinds.
   */
  @Override
  public void dispose() {
    switch (kind) {
      case 3:
        ((Subscription) upstream).dispose();
        return;
      default:
        ((Subscription) upstream).dispose();
        return;
    }
  }

  @Override
  public void onSubscribe(Subscription subscription) {
    switch (kind) {
      case 3:
        // DisposableHelper.validate accepts a subscription only while none is stored; a second one
        // is disposed and reported instead.
        if (DisposableHelper.validate(((Subscription) upstream), subscription)) {
          upstream = subscription;
          ((SubscriberCallbacks) downstream).onSubscribe(this);
        }
        return;
      default:
        if (DisposableHelper.validate(((Subscription) upstream), subscription)) {
          upstream = subscription;

          // Giving the latch this holder lets a waiting caller cancel the source through dispose,
          // and an already cancelled latch disposes the new subscription at once.
          BlockingLatch h1 = (BlockingLatch) downstream;
          h1.upstream = this;
          if (h1.cancelled) {
            dispose();
          }
        }
        return;
    }
  }

  /**
   * Validates the spec and wraps the current id, spec and tags into a WorkRequest. It then
   * re-seeds the builder so that later builds get their own identity. Each failed check reports
   * through CoroutineErrors and returns null.
   */
  public WorkRequest prepareWorkRequest() {
    if (done && ((WorkSpec) upstream).constraints.requiresDeviceIdle) {
      CoroutineErrors.illegalArgument("Cannot set backoff criteria on an idle mode job");
      return null;
    }
    WorkRequest workSpec =
        new WorkRequest((UUID) downstream, (WorkSpec) upstream, (LinkedHashSet) state);
    WorkSpec spec = (WorkSpec) upstream;
    Collection ins = (Collection) spec.constraints.contentUriTriggers;
    // True when any content-URI trigger, battery-not-low, charging or device-idle constraint is
    // present; expedited work accepts none of these, and it also rejects an initialDelay above 0.
    boolean hasNetworkContentConstraint =
        !ins.isEmpty()
            || spec.constraints.requiresBatteryNotLow
            || spec.constraints.requiresCharging
            || spec.constraints.requiresDeviceIdle;
    // Check for expedited specific constraints.
    if (((WorkSpec) upstream).expedited) {
      if (hasNetworkContentConstraint) {
        CoroutineErrors.illegalArgument("Expedited jobs only support network and storage constraints");
        return null;
      }
      if (((WorkSpec) upstream).initialDelay > 0L) {
        CoroutineErrors.illegalArgument("Expedited jobs cannot be delayed");
        return null;
      }
    }
    // With no trace tag, one is derived from the worker class name split on dots. A single part is
    // used whole; otherwise the parts go to kotlin.collections.a.q0.
    if (((WorkSpec) upstream).traceTag == null) {
      String packageName = ((WorkSpec) upstream).workerClassName;
      String[] delimiters = {"."};
      String delimiter = delimiters[0];
      List parts;
      // The delimiter is a one-character string, so this range-based branch is not taken and
      // StringUtils.split does the work.
      if (delimiter.length() <= 0) {
        List delimiterList = Arrays.asList(delimiters);
        DelimiterMatcher matcher = new DelimiterMatcher(delimiterList, (byte) 2);
        DelimitedRanges ranges = new DelimitedRanges(packageName, matcher);
        RangeSequence sequence = new RangeSequence(ranges);
        ArrayList pieces = new ArrayList<>(Iterables.sizeOrDefault(sequence));
        Iterator iterator = sequence.iterator();
        while (true) {
          RangeIterator rangeIterator = (RangeIterator) iterator;
          if (!rangeIterator.hasNext()) {
            break;
          }
          IndexProgression range = (IndexRange) rangeIterator.next();
          pieces.add(packageName.subSequence(range.first, range.last + 1).toString());
        }
        parts = pieces;
      } else {
        parts = StringUtils.split(packageName, delimiter);
      }
      ((WorkSpec) upstream).traceTag =
          parts.size() == 1 ? (String) parts.get(0) : (String) kotlin.collections.a.q0(parts);
      String trimmedWorkerClassName =
          ((WorkSpec) upstream).traceTag;
      // Tags are capped at 127 characters, so a 200-character tag keeps its first 127; an explicit
      // tag below gets the same cap.
      if (trimmedWorkerClassName.length() > 127) {
        trimmedWorkerClassName = trimmedWorkerClassName.substring(0, 127);
      }
      ((WorkSpec) upstream).traceTag = trimmedWorkerClassName;
    } else {
      String trimmedWorkerClassName = ((WorkSpec) upstream).traceTag;
      if (trimmedWorkerClassName.length() > 127) {
        trimmedWorkerClassName =
            trimmedWorkerClassName.substring(0, 127);
        ((WorkSpec) upstream).traceTag = trimmedWorkerClassName;
      }
    }
    // A fresh id and a spec whose input, output and constraints are wrapped in new objects
    // separate the next build from the one just returned.
    downstream = UUID.randomUUID();
    upstream =
        new WorkSpec(
            ((UUID) downstream).toString(),
            ((WorkSpec) upstream).state,
            ((WorkSpec) upstream).workerClassName,
            ((WorkSpec) upstream).inputMergerClassName,
            new WorkData(((WorkSpec) upstream).input),
            new WorkData(((WorkSpec) upstream).output),
            ((WorkSpec) upstream).initialDelay,
            ((WorkSpec) upstream).intervalDuration,
            ((WorkSpec) upstream).flexDuration,
            new WorkConstraints(((WorkSpec) upstream).constraints),
            ((WorkSpec) upstream).runAttemptCount,
            ((WorkSpec) upstream).backoffPolicy,
            ((WorkSpec) upstream).backoffDelayDuration,
            ((WorkSpec) upstream).lastEnqueueTime,
            ((WorkSpec) upstream).minimumRetentionDuration,
            ((WorkSpec) upstream).scheduleRequestedAt,
            ((WorkSpec) upstream).expedited,
            ((WorkSpec) upstream).outOfQuotaPolicy,
            ((WorkSpec) upstream).periodCount,
            ((WorkSpec) upstream).nextScheduleTimeOverride,
            ((WorkSpec) upstream).overrideGeneration,
            ((WorkSpec) upstream).stopReason,
            ((WorkSpec) upstream).traceTag,
            ((WorkSpec) upstream).backedUp,
            524288);
    return workSpec;
  }

  /**
   * Exchange role; a null connectionPool is rejected by getClass.
   */
  public ReactiveHolder(HttpCall transmitter, ConnectionSource connectionPool, ExchangeCodec connection) {
    kind = 0;
    connectionPool.getClass();
    this.downstream = transmitter;
    this.upstream = connectionPool;
    this.state = connection;
  }

  /**
   * Returns the codec's carrier only when it is a PooledConnection; otherwise it reports an
   * illegal state and returns null.
   */
  public PooledConnection getConnection() {
    ConnectionCarrier be;
    be = ((ExchangeCodec) this.state).getCarrier();
    PooledConnection ry =
        be instanceof PooledConnection ? (PooledConnection) be : null;
    if (ry != null) {
      return ry;
    }
    CoroutineErrors.illegalState("no connection for CONNECT tunnels");
    return null;
  }

  /**
   * Builds a body from the Content-Type header and the codec's reported length, wrapping the codec
   * source in an ExchangeBodySource tied to this exchange and then in a buffer. An IOException is
   * tracked on the connection before it is rethrown.
   */
  public StreamResponseBody openResponseBody(HttpResponse response) throws IOException {
    try {
      String contentType = response.headers.get("Content-Type");

      long contentLength = ((ExchangeCodec) this.state).reportedContentLength(response);

      ByteSource source = ((ExchangeCodec) this.state).openResponseBodySource(response);
      ExchangeBodySource streamWrapper =
          new ExchangeBodySource(this, source, contentLength, false);
      return new StreamResponseBody(contentType, contentLength,
              new BufferedByteSource(streamWrapper));
    } catch (IOException e) {
      ((HttpCall) this.downstream).eventListener.getClass();
      trackFailure(e);
      throw e;
    }
  }

  /**
   * A non-null builder gets this exchange attached, and null is returned as is; failures are
   * tracked and rethrown as in openResponseBody.
   */
  public ResponseBuilder readResponseHeaders(boolean expectContinue) throws IOException {
    try {
      ResponseBuilder result = ((ExchangeCodec) state).readResponseHeaders(expectContinue);
      if (result != null) {
        result.exchange = this;
      }
      return result;
    } catch (IOException e) {
      ((HttpCall) this.downstream).eventListener.getClass();
      trackFailure(e);
      throw e;
    }
  }

  /**
   * Marks this exchange as failed and lets the connection carrier record the error against the
   * call.
   */
  public void trackFailure(IOException e) {
    this.done = true;
    (((ExchangeCodec) state).getCarrier()).trackFailure(((HttpCall) this.downstream), e);
  }

  /**
   * Exits the call timeout once; a second call fails because timeoutEarlyExit is already set.
   * Under the call's lock, every check runs before any flag changes, so a failed check leaves the
   * call untouched. It then returns a RetryPolicy over this exchange.
   */
  public RetryPolicy acquireStream() throws SocketException {
    HttpCall s = ((HttpCall) downstream);
    if (s.timeoutEarlyExit) {
      CoroutineErrors.illegalState("Check failed.");
      return null;
    }
    s.timeoutEarlyExit = true;
    ((HttpCall) downstream).timeout.exit();

    synchronized (((HttpCall) downstream)) {

      if (s.exchange == null) {
        throw new IllegalStateException("Check failed.");
      }
      if (s.socketSinkOpen || s.socketSourceOpen) {
        throw new IllegalStateException("Check failed.");
      }
      if (s.closed) {
        throw new IllegalStateException("Check failed.");
      }
      if (!s.expectMoreExchanges) {
        throw new IllegalStateException("Check failed.");
      }
      s.expectMoreExchanges = false;
      s.socketSinkOpen = true;
      s.socketSourceOpen = true;
    }
    ConnectionCarrier bir = ((ExchangeCodec) this.state).getCarrier();
    bir.getClass();
    PooledConnection bise = (PooledConnection) bir;
    // A read timeout of 0 makes socket reads block without limit, and noNewExchanges keeps this
    // connection from carrying further exchanges.
    bise.socket.setSoTimeout(0);
    bise.noNewExchanges();
    return new RetryPolicy(this);
  }

  @Override
  public void onComplete() {
    switch (kind) {
      case 3:
        if (!done) {
          done = true;
          ((SubscriberCallbacks) downstream).onComplete();
        }
        return;
      default:
        if (!done) {
          done = true;
          // The held item is cleared before the latch is released; an empty sequence releases the
          // latch with no value set.
          Object suspended = this.state;
          this.state = null;
          BlockingLatch h1 = (BlockingLatch) downstream;
          if (suspended == null) {
            h1.countDown();
          } else {
            h1.value = suspended;
            h1.countDown();
          }
        }
        return;
    }
  }

  @Override
  public void onError(Throwable error) {
    switch (kind) {
      case 3:
        // Errors that arrive after a terminal event go to AccountIcons.reportError instead of
        // downstream, so a subscriber sees at most one terminal signal.
        if (done) {
          AccountIcons.reportError(error);
        } else {
          done = true;
          ((SubscriberCallbacks) downstream).onError(error);
        }
        return;
      default:
        if (done) {
          AccountIcons.reportError(error);
        } else {
          done = true;
          BlockingLatch h1 = (BlockingLatch) downstream;
          h1.error = error;
          h1.countDown();
        }
        return;
    }

  }

  @Override
  public void onNext(Object item) {
    switch (kind) {
      case 3:
        if (done) return;
        Object result = null;
        try {
          // Mapper mode 5 selects function b; every other mode selects a.
          switch (((ErrorReporter) state).mode) {
            case 5:
              result = NextcloudRetrofitServiceMethod.b((ParsedResponse) item);
              break;
            default:
              result = NextcloudRetrofitServiceMethod.a((ParsedResponse) item);
          }
          if (result == null) {
            throw new NullPointerException("The mapper function returned a null value.");
          }
        } catch (Throwable e) {
          // throwIfFatal rethrows fatal errors. Any other failure cancels upstream and ends the
          // stream through onError, which sets done so that later items are dropped.
          NoteIcons.throwIfFatal(e);

          ((Subscription) this.upstream).dispose();

          onError(e);
          return;
        }
        ((SubscriberCallbacks) downstream).onNext(result);
        return;
      default:
        if (done) {
          return;
        } else if (this.state != null) {
          done = true;
          ((Subscription) upstream).dispose();
          BlockingLatch h1 = (BlockingLatch) downstream;
          h1.error = new IllegalArgumentException("Sequence contains more than one element!");
          h1.countDown();
        } else {
          this.state = item;
        }
    }
  }

  public ReactiveHolder(
      MarkdownPipeline state, RetryPolicy proc, List<MarkdownPlugin> listeners, boolean repeatForTemplateInsertions) {
    kind = 2;
    TextView.BufferType setText_outputBufferType = TextView.BufferType.SPANNABLE;
    this.upstream = proc;
    this.downstream = state;
    this.state = listeners;
    this.done = repeatForTemplateInsertions;
  }

  public ReactiveHolder() {
    kind = 1;
    this.downstream = new Object();
    this.upstream = new ArrayList<>();
    this.state = new ArrayList<>();
    this.done = true;
  }

  public ReactiveHolder(BlockingLatch latch) {
    kind = 4;
    this.downstream = latch;
  }

  public ReactiveHolder(SubscriberCallbacks d, ErrorReporter mapper) {
    kind = 3;
    this.downstream = d;
    this.state = mapper;
  }

  public ReactiveHolder(HolderSource source, HolderTarget target, HolderState holderState) {
    kind = 6;
    this.downstream = source;
    this.upstream = target;
    this.state = holderState;
    this.done = true;
  }

  /**
   * Parses the input into a document and runs the post-processors and plugin hooks. It then
   * renders with a fresh visitor built from the RetryPolicy's theme and registry, and copies the
   * collected text and spans into a SpannedText. The plugin loops that only call getClass throw on
   * a null entry.
   */
  public SpannableStringBuilder renderHtml(String inputHtml) {
    List<MarkdownPlugin> plugins = ((List<MarkdownPlugin>) (this.state));
    for (MarkdownPlugin plugin : plugins) {
      plugin.getClass();
    }

    MarkdownPipeline renderVisitor = (MarkdownPipeline) downstream;
    if (inputHtml == null) {
      throw new NullPointerException("input must not be null");
    }
    DocumentParser parser =
        new DocumentParser(
            (ArrayList) renderVisitor.blockParserFactories,
            (MarkupHandler) renderVisitor.handler,
            (ArrayList) renderVisitor.delimiterProcessors);
    // Feed the input line by line; "\r\n" counts as a single line break.
    int lineStart = 0;
    // Each pass looks for the next CR or LF from lineStart; when none remains, the tail is parsed
    // and the document is finished and returned.
    while (true) {
      int length = inputHtml.length();
      int lineBreak = lineStart;
      while (true) {
        if (lineBreak >= length) {
          lineBreak = -1;
          break;
        }
        char ch = inputHtml.charAt(lineBreak);
        if (ch == '\n' || ch == '\r') {
          break;
        }
        lineBreak++;
      }
      if (lineBreak == -1) {
        // A trailing line without a break is parsed. Input that ends in a break adds no empty last
        // line, and empty input parses nothing.
        if (inputHtml.length() > 0 && (lineStart == 0 || lineStart < inputHtml.length())) {
          parser.parseLine(inputHtml.substring(lineStart));
        }
        parser.finalizeBlocks(parser.openBlocks);
        InlineContext context = new InlineContext(parser.delimiterProcessors, parser.linkDefinitions);
        parser.inlineParserFactory.getClass();
        InlineParser inlineParser = new InlineParser(context);
        Iterator iterator = parser.blockParsers.iterator();
        while (iterator.hasNext()) {
          ((BlockParser) iterator.next()).parseInlines(inlineParser);
        }
        MarkdownNode node = (DocumentNode) parser.documentBlock.document;
        ArrayList postProcessors = (ArrayList) renderVisitor.postProcessors;
        int size = postProcessors.size();
        int index = 0;
        while (index < size) {
          Object processor = postProcessors.get(index);
          index++;
          // Post-processors run in list order: type 0 runs PostProcessVisitor, and any other type
          // runs CleanupVisitor.
          switch (((PostProcessor) processor).type) {
            case 0:
              node.getClass();
              node.accept(new PostProcessVisitor((byte) 0));
              continue;
            default:
              node.accept(new CleanupVisitor());
              continue;
          }
        }

        for (MarkdownPlugin plugin : plugins) {
          plugin.beforeRender(node);
        }

        RetryPolicy factory = ((RetryPolicy) this.upstream);
        SpanRegistry registry = (SpanRegistry) factory.registry;
        RenderTheme theme = (RenderTheme) factory.theme;
        SpanRegistry renderProps = new SpanRegistry((byte) 4);
        MarkupHandler blockHandler = new MarkupHandler((byte) 2);
        MarkdownPipeline sns2 = new MarkdownPipeline(theme, renderProps, new SpanBuilder(), Collections.unmodifiableMap(registry.entries), blockHandler);
        node.accept(sns2);

        for (MarkdownPlugin plugin : plugins) {
          plugin.getClass();
        }

        SpanBuilder prepended = (SpanBuilder) sns2.handler;
        SpannableStringBuilder toSpan = new SpannedText(prepended.text);
        for (SpanEntry span : (ArrayDeque<SpanEntry>) prepended.spans) {
          toSpan.setSpan(span.what, span.start, span.end, span.flags);
        }

        // Example: input x that renders to empty text comes back as plain x when done is true;
        // otherwise the empty result is returned.
        if (TextUtils.isEmpty(toSpan) && !TextUtils.isEmpty(inputHtml) && done) {
          return new SpannableStringBuilder(inputHtml);
        } else {

          return toSpan;
        }
      }
      parser.parseLine(inputHtml.substring(lineStart, lineBreak));
      lineStart = lineBreak + 1;
      // A CR directly followed by LF counts as one break: for a\r\nb the first line is a, and
      // scanning resumes at index 3, past the LF.
      if (lineStart < inputHtml.length() && inputHtml.charAt(lineBreak) == '\r' && inputHtml.charAt(lineStart) == '\n') {
        lineBreak += 2;
        lineStart = lineBreak;
      }
    }
  }
}
