/*
 * Single class whose kind byte, fixed by the constructor, picks one of several unrelated roles
 * that share the fields owner, target, current and done. Kind 0 drives one HTTP exchange of a
 * RealCall through an Interceptor codec. Kind 1 parses markdown and renders it into a
 * SpannableStringBuilder. Kind 2 is an observer that maps each ParsedResponse before forwarding
 * it, and kind 3 waits for at most one element and reports it through a Latch. Kind 4 builds
 * WorkRequests for a worker class. Each method casts the shared fields to its own role's types, so
 * callers must use only the methods of the instance's kind.
 */
package unnamed;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.work.BackoffPolicy;
import androidx.work.OutOfQuotaPolicy;
import androidx.work.WorkInfo$State;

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
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

public final class MultiModeOperator implements Observer, TouchTargetProvider, ObserverBase {
	
    /**
     * Set once by each constructor; the observer methods treat 2 as the mapping role and every
     * other value as the single-element latch role.
     */
    public final byte kind;
    /**
     * Role-dependent slots: owner holds the call, render state, downstream observer, latch or work
     * id; target holds the codec interceptor, plugin list, mapper selector, latched value or tag
     * set; current holds the connection source, render setup, upstream subscription or WorkSpec.
     */
    public Object owner;
    public Object target;
    public Object current;
    /**
     * Means failed for an exchange and terminated for the observer roles; rendering uses it as the
     * raw-input fallback flag, and buildRequest uses it to gate the idle-mode backoff check.
     */
    public boolean done;

    /**
     * Reports the end of a request or response body. Bits 4 and 8 of mask clear responseDone and
     * requestDone, so mask 0 marks both sides done, mask 12 neither, and mask 4 only the request.
     * An exception first fails the exchange. Each finished side is then passed to messageDone as
     * message-done when not upgraded or as upgraded-done when upgraded, and messageDone decides
     * the returned exception.
     */
    public static IOException bodyComplete(MultiModeOperator exchange, boolean upgraded, IOException e, int mask) {
        int responseDone;
        if((mask & 4) != 0) {
            responseDone = 0;
        } else {
            responseDone = 1;
        }
        int requestDone;
        if((mask & 8) != 0) {
            requestDone = 0;
        } else {
            requestDone = 1;
        }
        if(e != null) {
            exchange.fail(e);
        }
        if(requestDone != 0) {
            CallEventListener listener = ((RealCall)exchange.owner).codec;
            if(e != null) {
                listener.getClass();
            } else {
                listener.getClass();
            }
        }
        if(responseDone != 0) {
            CallEventListener listener = ((RealCall)exchange.owner).codec;
            if(e != null) {
                listener.getClass();
            } else {
                listener.getClass();
            }
        }
        return ((RealCall)exchange.owner).messageDone(exchange, requestDone != 0 && !upgraded, responseDone != 0 && !upgraded,
                responseDone != 0 && upgraded, requestDone != 0 && upgraded, e);
    }

    /**
     * Marks this exchange as failed and hands the failure to the codec's connection for this call;
     * both read paths call it before rethrowing.
     */
    public final void fail(IOException e) {
        this.done = true;
        ((Interceptor)this.target).connection().onFailure((RealCall)this.owner, e);
    }

    /**
     * Returns the codec's connection only if it is a RealConnection; otherwise it logs a warning
     * and returns null, so callers must handle null.
     */
    public final RealConnection getConnection() {
	    RealConnection connection;
        ConnectionHolder holder = ((Interceptor)this.target).connection();
        if(holder instanceof RealConnection) {
            connection = (RealConnection)holder;
        } else {
            connection = null;
        }
        if(connection != null) {
            return connection;
        } else {
            Logger.warn("no connection for CONNECT tunnels");
            return null;
        }
    }

    /**
     * Claims the call for a raw stream: a call already marked executed gets a warning and a null
     * result, otherwise it is marked executed and its timeout is exited before the state checks.
     */
    public final Spans openStream() throws SocketException {
        RealCall call = (RealCall)owner;
        if(call.executed) {
            Logger.warn("Check failed.");
            return null;
        } else {
            call.executed = true;
            call.timeout.exit();
            // Under the call's lock, every failed precondition throws IllegalStateException; on
            // success the three flags are flipped so a later run of these same checks fails.
            synchronized(call) {
                if(call.connectionShutdownAllowed == null) {
                    throw new IllegalStateException("Check failed.");
                }
                if(call.exchangeRequired || call.exchangeFinished) {
                    throw new IllegalStateException("Check failed.");
                }
                if(call.canceled) {
                    throw new IllegalStateException("Check failed.");
                }
                if(!call.exchangeAvailable) {
                    throw new IllegalStateException("Check failed.");
                }
                call.exchangeAvailable = false;
                call.exchangeRequired = true;
                call.exchangeFinished = true;
            }

            ConnectionHolder holder = ((Interceptor)this.target).connection();
            holder.getClass();
            RealConnection connection = (RealConnection)holder;
            // A socket read timeout of 0 turns the timeout off, so stream reads block until data
            // arrives; the connection is acquired before the Spans wrapper around this exchange is
            // returned.
            connection.socket.setSoTimeout(0);
            connection.acquire();
            return new Spans(this);
        }
    }

    /**
     * Both branches forward cancellation to current, which holds the upstream subscription in the
     * observer roles.
     */
    @Override
    public final void cancel() {
        switch (this.kind) {
            case 2:
                ((TouchTargetProvider)this.current).cancel();
                return;
            default:
                ((TouchTargetProvider)this.current).cancel();
                return;
        }
    }

    /**
     * Asks the codec for the response builder and attaches this exchange to it; a null builder is
     * returned as is. On IOException the exchange is failed and the exception rethrown.
     */
    public final ResponseBuilder readResponseHeaders(boolean expectContinue) throws IOException {
        try {
            ResponseBuilder result = ((Interceptor)this.target).readResponse(expectContinue);
            if(result != null) {
                result.exchange = this;
            }
            return result;
        } catch (IOException e) {
            ((RealCall)this.owner).codec.getClass();
            this.fail(e);
            throw e;
        }
    }

    /**
     * Builds the response from the request's Content-Type and the codec's content length and
     * source, with the source wrapped in a BodySource tied to this exchange; any IOException fails
     * the exchange and is rethrown.
     */
    public final Response openResponseBody(Request request) throws IOException {
        try {
            String contentType = request.headers.get("Content-Type");
            long contentLength = ((Interceptor)this.target).contentLength(request);
            Source source = ((Interceptor)this.target).openSource(request);
            BodySource body = new BodySource(this, source, contentLength, false);
            return new Response(contentType, contentLength, new BufferedSource(body));
        } catch (IOException e) {
            ((RealCall)this.owner).codec.getClass();
            this.fail(e);
            throw e;
        }
    }

    /**
     * Parses markdown into a Document in three phases: block parsing line by line, inline parsing
     * inside every block parser, then the post-processor visitors. Null input throws
     * NullPointerException once the plugin list has been walked.
     */
    public final Node parse(String input) {
        for (MarkwonPlugin plugin : (List<MarkwonPlugin>) this.target) {
            plugin.getClass();
        }
        RenderState parser = (RenderState)this.owner;
        if(input == null) {
            throw new NullPointerException("input must not be null");
        }
        ArrayList blockFactories = (ArrayList)parser.blockFactories;
        InlineParserFactory inlineParserFactory = (InlineParserFactory)parser.builder;
        ArrayList delimiterProcessors = (ArrayList)parser.delimiterProcessors;
        DocumentParser documentParser = new DocumentParser(blockFactories, inlineParserFactory, delimiterProcessors);
        int lineStart = 0;
        // Feed the input line by line; lines end with \n, \r or \r\n
        while(true) {
            int length = input.length();
            int lineEnd = lineStart;
            while(true) {
                // Reaching the end of input without another line break sets lineEnd to -1, which
                // makes the next step parse the final segment and finish the document.
                if(lineEnd >= length) {
                    lineEnd = -1;
                    break;
                }
                char charAt = input.charAt(lineEnd);
                if(charAt == '\n' || charAt == '\r') {
                    break;
                }
                lineEnd++;
            }
            if(lineEnd == -1) {
                // The text after the last break is parsed only if it is non-empty: "a\nb" parses
                // "a" in the loop and "b" here, "a\n" adds no further line, and empty input parses
                // no line at all.
                if(input.length() > 0 && (lineStart == 0 || lineStart < input.length())) {
                    documentParser.parseLine(input.substring(lineStart));
                }
                // All active block parsers are closed before inline parsing starts, because the
                // inline context is built from the definitions and delimiter processors the
                // document parser holds at that point.
                documentParser.finalizeBlocks(documentParser.activeBlockParsers);
                LinkedHashMap definitions = documentParser.definitions;
                ArrayList parserDelimiterProcessors = documentParser.delimiterProcessors;
                Spans context = new Spans(parserDelimiterProcessors, definitions, (byte)18);
                documentParser.inlineParserFactory.getClass();
                InlineParser inlineParser = new InlineParser(context);
                Iterator iterator = documentParser.allBlockParsers.iterator();
                while(iterator.hasNext()) {
                    ((BlockParser)iterator.next()).parseInlines(inlineParser);
                }
                Node document = (Document)documentParser.documentBlockParser.block;
                ArrayList postProcessors = (ArrayList)parser.postProcessors;
                int size = postProcessors.size();
                int index = 0;
                while(index < size) {
                    Object postProcessor = postProcessors.get(index);
                    index++;
                    // In list order, a post-processor of kind 0 visits the document with a
                    // TypedVisitor and any other kind with a DefaultVisitor.
                    switch (((PostProcessor)postProcessor).kind) {
                        case 0:
                            {
                                document.getClass();
                                document.accept(new TypedVisitor((byte)0));
                                continue;
                            }
                        default:
                            document.accept(new DefaultVisitor());
                            continue;
                    }
                }
                return document;
            }
            documentParser.parseLine(input.substring(lineStart, lineEnd));
            lineStart = lineEnd + 1;
            // A \r\n pair counts as one break. For "a\r\nb" lineEnd is 1, both characters are
            // skipped so lineStart becomes 3, and the next line is "b" rather than an empty line.
            if(lineStart < input.length() && input.charAt(lineEnd) == '\r' && input.charAt(lineStart) == '\n') {
                lineEnd += 2;
                lineStart = lineEnd;
            }
        }
    }

    /**
     * Renders markdown to styled text. Each plugin sees the parsed tree through beforeRender, then
     * a RenderState visitor fills a SpanBuilder, and finally the collected text and spans are
     * copied into a ReversibleSpannableStringBuilder.
     */
    public final SpannableStringBuilder toMarkdown(String input) {
        Node document = parse(input);
        List plugins = (List)this.target;
        for (MarkwonPlugin plugin : (List<MarkwonPlugin>) plugins) {
            plugin.beforeRender(document);
        }
        Spans setup = (Spans)this.current;
        NodeRegistry registry = (NodeRegistry)setup.nodeRegistry;
        RenderConfiguration configuration = (RenderConfiguration)setup.configuration;
        NodeRegistry renderProps = new NodeRegistry((byte)4);
        BlockHandler blockHandler = new BlockHandler((byte)4);
        RenderState visitor = new RenderState(configuration, renderProps, new SpanBuilder(), Collections.unmodifiableMap(registry.nodes), blockHandler);
        document.accept(visitor);
        for (MarkwonPlugin plugin : (List<MarkwonPlugin>) plugins) {
            plugin.getClass();
        }
        SpanBuilder spanBuilder = (SpanBuilder)visitor.builder;
        SpannableStringBuilder builder = new ReversibleSpannableStringBuilder(spanBuilder.text);
        // Each span is applied with its recorded start, end and flags, in the iteration order of
        // the SpanBuilder's deque.
        for (SpanEntry span : (ArrayDeque<SpanEntry>) spanBuilder.spans) {
            builder.setSpan(span.what, span.start, span.end, span.flags);
        }
        // Fall back to the raw input when rendering produced nothing
        if(TextUtils.isEmpty(builder) && done && !TextUtils.isEmpty(input)) {
            return new SpannableStringBuilder(input);
        }
        return builder;
    }

    /**
     * Kind 2 maps each value with the mapper that the ErrorReporter's kind selects (6 or any
     * other) and forwards the result; a null result or a thrown error cancels upstream and goes to
     * onError instead. Other kinds keep the first value in target, and a second value cancels
     * upstream, sets done and releases the latch with an error.
     */
    @Override
    public final void onNext(Object obj) {
        switch (this.kind) {
            case 2:
                if (!this.done) {
                    Object mapped;
                    try {
                        switch (((ErrorReporter)this.target).kind) {
                            case 6:
                                mapped = NextcloudRetrofitServiceMethod.b((ParsedResponse) obj);
                                break;
                            default:
                                mapped = NextcloudRetrofitServiceMethod.a((ParsedResponse) obj);
                                break;
                        }
                        if (mapped == null) {
                            throw new NullPointerException("The mapper function returned a null value.");
                        }
                    } catch (Throwable ex) {
                        Exceptions.throwIfFatal(ex);
                        ((TouchTargetProvider)this.current).cancel();
                        onError(ex);
                        return;
                    }
                    ((Observer)this.owner).onNext(mapped);
                }
                return;
            default:
                if (!this.done) {
                    if(this.target != null) {
                        this.done = true;
                        ((TouchTargetProvider)this.current).cancel();
                        Latch latch = (Latch)this.owner;
                        latch.error = new IllegalArgumentException("Sequence contains more than one element!");
                        latch.countDown();
                    } else {
                        this.target = obj;
                    }
                }
                return;
        }
    }

    /**
     * A terminal event that arrives after done goes to RxPlugins.onError instead of the downstream
     * or the latch, so each receiver sees at most one terminal signal.
     */
    @Override
    public final void onError(Throwable e) {
        switch (this.kind) {
            case 2:
                if (this.done) {
                    RxPlugins.onError(e);
                } else {
                    this.done = true;
                    ((Observer)this.owner).onError(e);
                }
                return;
            default:
                if (this.done) {
                    RxPlugins.onError(e);
                } else {
                    this.done = true;
                    Latch latch = (Latch)this.owner;
                    latch.error = e;
                    latch.countDown();
                }
                return;
		}
    }

    /**
     * In the latch role, a stored value becomes the latch result and target is cleared; with no
     * value the latch is released and result is left untouched, which is how an empty source is
     * reported.
     */
    @Override
    public final void onComplete() {
        switch (this.kind) {
            case 2:
                if (!this.done) {
                    this.done = true;
                    ((Observer)this.owner).onComplete();
                }
				return;
            default:
                if(!this.done) {
                    this.done = true;
                    Object v = this.target;
                    this.target = null;
                    Latch latch = (Latch)this.owner;
                    if(v == null) {
                        latch.countDown();
                    } else {
                        latch.result = v;
                        latch.countDown();
                    }
                }
                return;
        }
    }

    /**
     * The upstream is stored only when the DisposableHelper check passes. Kind 2 then hands itself
     * downstream, while the latch role registers itself as the latch's disposable and cancels at
     * once if the latch is already disposed.
     */
    @Override
    public final void onSubscribe(TouchTargetProvider s) {
        switch (this.kind) {
            case 2:
                if(DisposableHelper.b((TouchTargetProvider)this.current, s)) {
                    this.current = s;
                    ((Observer)this.owner).onSubscribe(this);
                }
                return;
            default:
                if(DisposableHelper.b((TouchTargetProvider)this.current, s)) {
                    this.current = s;
					Latch latch = (Latch)this.owner;
	                latch.disposable = this;
	                if(latch.disposed) {
		                cancel();
	                }
                }
                return;
        }
    }

    /**
     * Exchange role: owner is the call, current the connection source, and target the codec
     * interceptor that every I/O method uses.
     */
    public MultiModeOperator(RealCall exchange, ConnectionSource codec, Interceptor connection) {
        this.kind = 0;
        codec.getClass();
        this.owner = exchange;
		this.current = codec;
		this.target = connection;
    }

    public MultiModeOperator(Latch latch) {
        this.kind = 3;
        this.owner = latch;
    }

    public MultiModeOperator(Observer d, ErrorReporter v) {
        this.kind = 2;
        this.owner = d;
        this.target = v;
    }

    /**
     * Rendering role; fallbackToRawInput is kept in done, where toMarkdown reads it for its
     * empty-output fallback.
     */
    public MultiModeOperator(RenderState renderState, Spans spans, List plugins, boolean fallbackToRawInput) {
        this.kind = 1;
        TextView.BufferType bufferType = TextView.BufferType.SPANNABLE;
        this.owner = renderState;
        this.current = spans;
        this.target = plugins;
        this.done = fallbackToRawInput;
    }

    public MultiModeOperator(Protocol2 sslSocketFactoryOrNull,
                             Cache cacheControl,
                             Route proxySelector) {
        this.kind = 5;
        this.owner = sslSocketFactoryOrNull;
        this.current = cacheControl;
        this.target = proxySelector;
        this.done = true;
    }

    /**
     * Work-request role: owner starts as a fresh random UUID, current as a WorkSpec keyed by that
     * id that names the worker class, and target as a tag set seeded with the class name.
     */
    public MultiModeOperator(Class workClass) {
        this.kind = 4;
        UUID id = UUID.randomUUID();
        id.getClass();
        this.owner = id;
		this.current = new WorkSpec(Objects.requireNonNull(((UUID)this.owner).toString()), null, workClass.getName(), null, null, null, 0L, 0L, 0L, null, 0, null, 0L, 0L, 0L, 0L, false, null, 0, 0L, 0, 0, null, null, 33554426);
        String[] tags = new String[]{workClass.getName()};
        Collection tagSet = new LinkedHashSet<>(kotlin.collections.b.Y(1));
        tagSet.add(tags[0]);
        this.target = tagSet;
    }

    /**
     * Builds a WorkRequest from the current id, spec and tags once validation passes. Validation
     * logs an error and returns null in these cases: the done flag combined with a device-idle
     * constraint, or expedited work with a battery, charging, idle or content-URI constraint, or
     * expedited work with a positive initial delay. The trace tag is filled in or shortened in
     * place afterwards, so the returned request's spec carries it.
     */
    public final WorkRequest buildRequest() {
        if(this.done && ((WorkSpec)this.current).constraints.requiresDeviceIdle) {
            Logger.error("Cannot set backoff criteria on an idle mode job");
            return null;
        }
        UUID id = (UUID)this.owner;
        WorkSpec requestSpec = (WorkSpec)this.current;
        LinkedHashSet tags = (LinkedHashSet)this.target;
        WorkRequest request = new WorkRequest(id, requestSpec, tags);
        Constraints constraints = requestSpec.constraints;
        // Only network and storage constraints are allowed for expedited work, so any of these
        // four conditions counts as a conflict.
        boolean hasConstraints = !((Collection)constraints.contentUriTriggers).isEmpty() || constraints.requiresBatteryNotLow || constraints.requiresCharging || constraints.requiresDeviceIdle;
        if(((WorkSpec)this.current).expedited) {
            if(hasConstraints) {
                Logger.error("Expedited jobs only support network and storage constraints");
                return null;
            }

            if(((WorkSpec)this.current).initialDelay > 0L) {
                Logger.error("Expedited jobs cannot be delayed");
                return null;
            }
        }

        // Trace tag defaults to the simple worker class name, at most 127 characters
        String currentTraceTag = ((WorkSpec)this.current).traceTag;
        if(currentTraceTag == null) {
            String className = ((WorkSpec)this.current).workerClassName;
            String[] delimiters = {"."};
            String delimiter = delimiters[0];
            List parts;
            // The delimiter is "." with length 1, so StringUtils.split handles it; a class name
            // without dots, such as "SyncWorker", gives a single part that is used directly.
            if(delimiter.length() <= 0) {
                StringUtils.requireNonNegativeLimit(0);
                List delimiterList = Arrays.asList(delimiters);
                delimiterList.getClass();
                DelimiterMatcher matcher = new DelimiterMatcher(delimiterList, (byte)2);
                DelimitedRangesSequence ranges = new DelimitedRangesSequence(className, 0, matcher);
                RangeSequence sequence = new RangeSequence(ranges, (byte)1);
                int capacity = CollectionUtils.collectionSizeOrDefault(sequence);
                ArrayList pieces = new ArrayList<>(capacity);
                Iterator iterator = sequence.iterator();
                while(true) {
                    RangeIterator rangeIterator = (RangeIterator)iterator;
                    if(!rangeIterator.hasNext()) {
                        break;
                    }
                    IntProgression range = (IntRange)rangeIterator.next();
                    range.getClass();
                    pieces.add(className.subSequence(range.first, range.last + 1).toString());
                }
                parts = pieces;
            } else {
                parts = StringUtils.split(className, delimiter, 0);
            }
            String simpleName;
            if(parts.size() == 1) {
                simpleName = (String)parts.get(0);
            } else {
                simpleName = (String)kotlin.collections.a.o0(parts);
            }
            ((WorkSpec)this.current).traceTag = simpleName.length() > 127 ? StringUtils.take(simpleName, 127) : simpleName;
        } else if(currentTraceTag.length() > 127) {
            ((WorkSpec)this.current).traceTag = StringUtils.take(currentTraceTag, 127);
        }

        // After the request is built, the builder gets a new UUID and a new WorkSpec that keeps
        // every scheduling field under the new id. Later edits through this builder therefore
        // reach a different spec object, and building again gives a request with a different id.
        UUID newId = UUID.randomUUID();
        newId.getClass();
        this.owner = newId;
        String newIdString = newId.toString();
        newIdString.getClass();
        WorkSpec spec = (WorkSpec)this.current;
        String workerClassName = spec.workerClassName;
        WorkInfo$State state = spec.state;
        String inputMergerClassName = spec.inputMergerClassName;
        Data input = new Data(spec.input);
        Data output = new Data(spec.output);
        long initialDelay = spec.initialDelay;
        long intervalDuration = spec.intervalDuration;
        long flexDuration = spec.flexDuration;
        Constraints specConstraints = new Constraints(spec.constraints);
        int runAttemptCount = spec.runAttemptCount;
        BackoffPolicy backoffPolicy = spec.backoffPolicy;
        long backoffDelayDuration = spec.backoffDelayDuration;
        long lastEnqueueTime = spec.lastEnqueueTime;
        long minimumRetentionDuration = spec.minimumRetentionDuration;
        long scheduleRequestedAt = spec.scheduleRequestedAt;
        boolean expedited = spec.expedited;
        OutOfQuotaPolicy outOfQuotaPolicy = spec.outOfQuotaPolicy;
        int periodCount = spec.periodCount;
        long nextScheduleTimeOverride = spec.nextScheduleTimeOverride;
        int generation = spec.generation;
        int stopReason = spec.stopReason;
        String traceTag = spec.traceTag;
        Boolean trackingEnabled = spec.trackingEnabled;
	    this.current = new WorkSpec(newIdString, state, workerClassName, inputMergerClassName, input, output, initialDelay, intervalDuration, flexDuration, specConstraints, runAttemptCount, backoffPolicy, backoffDelayDuration, lastEnqueueTime, minimumRetentionDuration, scheduleRequestedAt, expedited, outOfQuotaPolicy, periodCount, nextScheduleTimeOverride, generation, stopReason, traceTag, trackingEnabled, 524288);
        return request;
    }
}
