/*
 * Routes application logging through a static facade: the companion forwards each call to one
 * shared Tree, chosen when the companion is initialized as ReleaseTree if anonymized logging is on
 * and DebugTree otherwise. Each Tree overload maps its level to an android.util.Log priority and
 * calls a private prepareLog, which checks isLoggable, formats arguments, puts the caller's tag in
 * front of the message text and passes the finished line to the subclass's log. Every line is
 * written to Logcat under one application tag that is built lazily. Both subclasses split long
 * lines. ReleaseTree also masks format arguments and reduces throwables to their message.
 */
package com.hihonor.servicecore.utils

import android.util.Log
import com.hihonor.servicecore.utils.config.BuildConfigEx
import com.hihonor.servicecore.utils.config.getAppVersion
import com.hihonor.servicecore.utils.config.getServiceCoreGlobalContext
import java.io.PrintWriter
import java.io.StringWriter

/**
 * Holds no state of its own; callers use Logger.i(...) and the other companion methods without
 * creating an instance.
 */
class Logger {

    /**
     * Global logging entry points, delegating to [TREE_OF_SOULS].
     */
    companion object {
        /**
         * Every companion method reads this field at call time. Because it is a var, assigning
         * another Tree redirects all later calls. The initial choice is evaluated once, when the
         * companion is first initialized.
         */
        var TREE_OF_SOULS: Tree = if (BuildConfigEx.isAnonLog()) ReleaseTree() else DebugTree()

        // region log_v
        fun v(message: String?) {
            // Single-argument form: the text goes out without a caller-tag prefix.
            TREE_OF_SOULS.v(message)
        }

        fun v(tag: String?, message: String?) {
            TREE_OF_SOULS.v(tag, message)
        }

        fun v(tag: String?, message: String?, arg: Any?) {
            TREE_OF_SOULS.v(tag, message, arg)
        }

        fun v(tag: String?, message: String?, arg1: Any?, arg2: Any?) {
            TREE_OF_SOULS.v(tag, message, arg1, arg2)
        }

        fun v(tag: String?, message: String?, arg1: Any?, arg2: Any?, arg3: Any?) {
            TREE_OF_SOULS.v(tag, message, arg1, arg2, arg3)
        }

        /**
         * Calls with one, two or three extra arguments resolve to the fixed-arity overloads above.
         * This form is reached with four or more arguments, or when a caller spreads an array. The
         * spread passes the arguments on individually rather than as one array.
         */
        fun v(tag: String?, message: String?, vararg args: Any?) {
            TREE_OF_SOULS.v(tag, message, *args)
        }

        /**
         * The throwable comes first in this overload, unlike the (message, e) form below.
         */
        fun v(t: Throwable?, tag: String?, message: String?, vararg args: Any?) {
            TREE_OF_SOULS.v(t, tag, message, *args)
        }

        /**
         * Throwable-last form: the tree logs the message followed by a space and the throwable's
         * text, as produced by getStackTraceString.
         */
        fun v(message: String?, e: Throwable?) {
            TREE_OF_SOULS.v(message, e)
        }
        // endregion
        // region log_d
        // Debug logs are dropped at this entry point.
        fun d(message: String?) {
        }

        fun d(tag: String?, message: String?) {
        }

        fun d(tag: String?, message: String?, arg: Any?) {
        }

        fun d(tag: String?, message: String?, arg1: Any?, arg2: Any?) {
        }

        fun d(tag: String?, message: String?, arg1: Any?, arg2: Any?, arg3: Any?) {
        }

        fun d(tag: String?, message: String?, vararg args: Any?) {
        }

        fun d(tag: String?, t: Throwable?) {
        }

        fun d(t: Throwable?, tag: String?, message: String?, vararg args: Any?) {
        }
        // endregion
        // region log_i
        fun i(message: String?) {
            TREE_OF_SOULS.i(message)
        }

        fun i(tag: String?, message: String?) {
            TREE_OF_SOULS.i(tag, message)
        }

        fun i(tag: String?, message: String?, arg: Any?) {
            TREE_OF_SOULS.i(tag, message, arg)
        }

        fun i(tag: String?, message: String?, arg1: Any?, arg2: Any?) {
            TREE_OF_SOULS.i(tag, message, arg1, arg2)
        }

        fun i(tag: String?, message: String?, arg1: Any?, arg2: Any?, arg3: Any?) {
            TREE_OF_SOULS.i(tag, message, arg1, arg2, arg3)
        }

        fun i(tag: String?, message: String?, vararg args: Any?) {
            TREE_OF_SOULS.i(tag, message, *args)
        }

        fun i(t: Throwable?, tag: String?, message: String?, vararg args: Any?) {
            TREE_OF_SOULS.i(t, tag, message, *args)
        }

        fun i(message: String?, e: Throwable?) {
            TREE_OF_SOULS.i(message, e)
        }
        // endregion
        // region log_w
        fun w(message: String?) {
            TREE_OF_SOULS.w(message)
        }

        fun w(tag: String?, message: String?) {
            TREE_OF_SOULS.w(tag, message)
        }

        fun w(tag: String?, message: String?, arg: Any?) {
            TREE_OF_SOULS.w(tag, message, arg)
        }

        fun w(tag: String?, message: String?, arg1: Any?, arg2: Any?) {
            TREE_OF_SOULS.w(tag, message, arg1, arg2)
        }

        fun w(tag: String?, message: String?, arg1: Any?, arg2: Any?, arg3: Any?) {
            TREE_OF_SOULS.w(tag, message, arg1, arg2, arg3)
        }

        fun w(tag: String?, message: String?, vararg args: Any?) {
            TREE_OF_SOULS.w(tag, message, *args)
        }

        fun w(t: Throwable?, tag: String?, message: String?, vararg args: Any?) {
            TREE_OF_SOULS.w(t, tag, message, *args)
        }

        fun w(message: String?, e: Throwable?) {
            TREE_OF_SOULS.w(message, e)
        }
        // endregion
        // region log_wtf
        fun wtf(message: String?) {
            // Maps to Log.ASSERT, which both trees write through Log.wtf rather than Log.println.
            TREE_OF_SOULS.wtf(message)
        }

        fun wtf(tag: String?, message: String?) {
            TREE_OF_SOULS.wtf(tag, message)
        }

        fun wtf(tag: String?, message: String?, arg: Any?) {
            TREE_OF_SOULS.wtf(tag, message, arg)
        }

        fun wtf(tag: String?, message: String?, arg1: Any?, arg2: Any?) {
            TREE_OF_SOULS.wtf(tag, message, arg1, arg2)
        }

        fun wtf(tag: String?, message: String?, arg1: Any?, arg2: Any?, arg3: Any?) {
            TREE_OF_SOULS.wtf(tag, message, arg1, arg2, arg3)
        }

        fun wtf(tag: String?, message: String?, vararg args: Any?) {
            TREE_OF_SOULS.wtf(tag, message, *args)
        }

        fun wtf(t: Throwable?, tag: String?, message: String?, vararg args: Any?) {
            TREE_OF_SOULS.wtf(t, tag, message, *args)
        }

        fun wtf(message: String?, e: Throwable?) {
            TREE_OF_SOULS.wtf(message, e)
        }
        // endregion
        // region log_e
        fun e(message: String?) {
            TREE_OF_SOULS.e(message)
        }

        fun e(tag: String?, message: String?) {
            TREE_OF_SOULS.e(tag, message)
        }

        fun e(tag: String?, message: String?, arg: Any?) {
            TREE_OF_SOULS.e(tag, message, arg)
        }

        fun e(tag: String?, message: String?, arg1: Any?, arg2: Any?) {
            TREE_OF_SOULS.e(tag, message, arg1, arg2)
        }

        fun e(tag: String?, message: String?, arg1: Any?, arg2: Any?, arg3: Any?) {
            TREE_OF_SOULS.e(tag, message, arg1, arg2, arg3)
        }

        fun e(tag: String?, message: String?, vararg args: Any?) {
            TREE_OF_SOULS.e(tag, message, *args)
        }

        /**
         * Unlike the v, i, w and wtf overloads, error takes its arguments in the order tag,
         * throwable, message.
         */
        fun e(tag: String?, t: Throwable?, message: String?, vararg args: Any?) {
            TREE_OF_SOULS.e(tag, t, message, *args)
        }

        fun e(message: String?, e: Throwable?) {
            TREE_OF_SOULS.e(message, e)
        }
        // endregion
    }

    /**
     * A facade for handling logging calls. Subclasses decide how each prepared log line
     * is written via [log].
     */
    abstract class Tree {
        /**
         * Read when each Tree is constructed.
         */
        private val applicationTagName = BuildConfigEx.appLogTag
        /**
         * Computed on the first log call and reused for every later line, so the global context
         * and process information must be available by then. Only the configured tag and the
         * version are joined with "_". The process short name follows the version with no
         * separator.
         */
        private val applicationTag: String by lazy {
            applicationTagName + "_" + getAppVersion() +
                    ProcessUtils.getProcessShortName(getServiceCoreGlobalContext())
        }

        // region log_v

        open fun v(message: String?) {
            prepareLog(Log.VERBOSE, message)
        }

        open fun v(tag: String?, message: String?) {
            prepareLog(Log.VERBOSE, tag, message)
        }

        open fun v(tag: String?, message: String?, arg: Any?) {
            prepareLog(Log.VERBOSE, tag, message, arg)
        }

        open fun v(tag: String?, message: String?, arg1: Any?, arg2: Any?) {
            prepareLog(Log.VERBOSE, tag, message, arg1, arg2)
        }

        open fun v(tag: String?, message: String?, arg1: Any?, arg2: Any?, arg3: Any?) {
            prepareLog(Log.VERBOSE, tag, message, arg1, arg2, arg3)
        }

        /**
         * The explicit null throwable makes this call resolve to the vararg prepareLog. That path
         * applies the empty-message and format-only-with-arguments rules.
         */
        open fun v(tag: String?, message: String?, vararg args: Any?) {
            prepareLog(Log.VERBOSE, null, tag, message, *args)
        }

        open fun v(t: Throwable?, tag: String?, message: String?, vararg args: Any?) {
            prepareLog(Log.VERBOSE, t, tag, message, *args)
        }

        open fun v(message: String?, e: Throwable?) {
            // Goes to prepareLog(priority, t, message), which joins the message and the throwable
            // text with a single space.
            prepareLog(Log.VERBOSE, e, message)
        }
        // endregion
        // region log_d

        fun d(message: String?) {
            prepareLog(Log.DEBUG, message)
        }

        fun d(tag: String?, message: String?) {
            prepareLog(Log.DEBUG, tag, message)
        }

        fun d(tag: String?, message: String?, arg: Any?) {
            prepareLog(Log.DEBUG, tag, message, arg)
        }

        fun d(tag: String?, message: String?, arg1: Any?, arg2: Any?) {
            prepareLog(Log.DEBUG, tag, message, arg1, arg2)
        }

        fun d(tag: String?, message: String?, arg1: Any?, arg2: Any?, arg3: Any?) {
            prepareLog(Log.DEBUG, tag, message, arg1, arg2, arg3)
        }

        fun d(tag: String?, message: String?, vararg args: Any?) {
            prepareLog(Log.DEBUG, null, tag, message, *args)
        }

        open fun d(tag: String?, t: Throwable?) {
            // No message is passed, so the vararg prepareLog logs the throwable text after the
            // tag. If t is also null, nothing is written.
            prepareLog(Log.DEBUG, t, tag)
        }

        open fun d(t: Throwable?, tag: String?, message: String?, vararg args: Any?) {
            prepareLog(Log.DEBUG, t, tag, message, *args)
        }
        // endregion
        // region log_i

        open fun i(message: String?) {
            prepareLog(Log.INFO, message)
        }

        open fun i(tag: String?, message: String?) {
            prepareLog(Log.INFO, tag, message)
        }

        open fun i(tag: String?, message: String?, arg: Any?) {
            prepareLog(Log.INFO, tag, message, arg)
        }

        open fun i(tag: String?, message: String?, arg1: Any?, arg2: Any?) {
            prepareLog(Log.INFO, tag, message, arg1, arg2)
        }

        open fun i(tag: String?, message: String?, arg1: Any?, arg2: Any?, arg3: Any?) {
            prepareLog(Log.INFO, tag, message, arg1, arg2, arg3)
        }

        open fun i(tag: String?, message: String?, vararg args: Any?) {
            prepareLog(Log.INFO, null, tag, message, *args)
        }

        open fun i(t: Throwable?, tag: String?, message: String?, vararg args: Any?) {
            prepareLog(Log.INFO, t, tag, message, *args)
        }

        open fun i(message: String?, e: Throwable?) {
            prepareLog(Log.INFO, e, message)
        }
        // endregion
        // region log_w

        open fun w(message: String?) {
            prepareLog(Log.WARN, message)
        }

        open fun w(tag: String?, message: String?) {
            prepareLog(Log.WARN, tag, message)
        }

        open fun w(tag: String?, message: String?, arg: Any?) {
            prepareLog(Log.WARN, tag, message, arg)
        }

        open fun w(tag: String?, message: String?, arg1: Any?, arg2: Any?) {
            prepareLog(Log.WARN, tag, message, arg1, arg2)
        }

        open fun w(tag: String?, message: String?, arg1: Any?, arg2: Any?, arg3: Any?) {
            prepareLog(Log.WARN, tag, message, arg1, arg2, arg3)
        }

        open fun w(tag: String?, message: String?, vararg args: Any?) {
            prepareLog(Log.WARN, null, tag, message, *args)
        }

        open fun w(t: Throwable?, tag: String?, message: String?, vararg args: Any?) {
            prepareLog(Log.WARN, t, tag, message, *args)
        }

        open fun w(message: String?, e: Throwable?) {
            prepareLog(Log.WARN, e, message)
        }
        // endregion log_w
        // region log_e

        open fun e(tag: String?, message: String?) {
            prepareLog(Log.ERROR, tag, message)
        }

        open fun e(message: String?) {
            prepareLog(Log.ERROR, message)
        }

        open fun e(tag: String?, message: String?, arg: Any?) {
            prepareLog(Log.ERROR, tag, message, arg)
        }

        open fun e(tag: String?, message: String?, arg1: Any?, arg2: Any?) {
            prepareLog(Log.ERROR, tag, message, arg1, arg2)
        }

        open fun e(tag: String?, message: String?, arg1: Any?, arg2: Any?, arg3: Any?) {
            prepareLog(Log.ERROR, tag, message, arg1, arg2, arg3)
        }

        open fun e(tag: String?, message: String?, vararg args: Any?) {
            prepareLog(Log.ERROR, null, tag, message, *args)
        }

        open fun e(tag: String?, t: Throwable?, message: String?, vararg args: Any?) {
            prepareLog(Log.ERROR, t, tag, message, *args)
        }

        open fun e(message: String?, e: Throwable?) {
            prepareLog(Log.ERROR, e, message)
        }
        // endregion
        // region log_wtf

        open fun wtf(message: String?) {
            prepareLog(Log.ASSERT, message)
        }

        open fun wtf(tag: String?, message: String?) {
            prepareLog(Log.ASSERT, tag, message)
        }

        open fun wtf(tag: String?, message: String?, arg: Any?) {
            prepareLog(Log.ASSERT, tag, message, arg)
        }

        open fun wtf(tag: String?, message: String?, arg1: Any?, arg2: Any?) {
            prepareLog(Log.ASSERT, tag, message, arg1, arg2)
        }

        open fun wtf(tag: String?, message: String?, arg1: Any?, arg2: Any?, arg3: Any?) {
            prepareLog(Log.ASSERT, tag, message, arg1, arg2, arg3)
        }

        open fun wtf(tag: String?, message: String?, vararg args: Any?) {
            prepareLog(Log.ASSERT, null, tag, message, *args)
        }

        open fun wtf(t: Throwable?, tag: String?, message: String?, vararg args: Any?) {
            prepareLog(Log.ASSERT, t, tag, message, *args)
        }

        open fun wtf(message: String?, e: Throwable?) {
            prepareLog(Log.ASSERT, e, message)
        }
        // endregion

        /**
         * Return whether a message at `priority` should be logged.
         *
         * @param priority
         * @return
         */
        open fun isLoggable(priority: Int): Boolean {
            // Every prepareLog checks this first, so formatting and stack-trace capture are
            // skipped for suppressed priorities. A subclass that overrides it changes the filter
            // for all levels at once.
            return BuildConfigEx.isLoggable(priority)
        }

        /**
         * Handler each log's implementation in subClass.
         *
         * @param priority [Log].
         * @param tag      [String].
         * @param message  [String].
         * @param t        [Throwable].
         */
        abstract fun log(priority: Int, tag: String?, message: String, t: Throwable?)

        /**
         * Handles the (message, Throwable) overloads of each level. The throwable text comes from
         * getStackTraceString, so it is a full trace or only the message, depending on the
         * subclass and anon mode.
         */
        private fun prepareLog(priority: Int, t: Throwable?, message: String?) {
            if (!isLoggable(priority)) {
                return
            }
            val stackTrace = if (t != null) getStackTraceString(t) else null
            val realTag = applicationTag

            log(priority, realTag, "$message $stackTrace", t)
        }

        private fun prepareLog(priority: Int, message: String?) {
            if (!isLoggable(priority)) {
                return
            }
            val realTag = applicationTag

            // The message is sent whole, with no caller-tag prefix and no formatting, so any %
            // characters in it are left alone.
            log(priority, realTag, message.toString(), null)
        }

        private fun prepareLog(priority: Int, tag: String?, message: String?) {
            if (!isLoggable(priority)) {
                return
            }
            val realTag = applicationTag

            // The caller's tag becomes part of the message text, not the Logcat tag. For example,
            // tag "Net" with message "ok" is logged as "Net ok" under applicationTag.
            log(priority, realTag, "$tag $message", null)
        }

        private fun prepareLog(
            priority: Int,
            tag: String?,
            message: String?,
            arg: Any?
        ) {
            if (!isLoggable(priority)) {
                return
            }
            // formatMessage runs only when a message exists. In DebugTree, if the pattern does not
            // match the arguments, String.format throws, and the exception reaches the caller
            // because nothing here catches it.
            val formatStr =
                if (message != null) formatMessage(message, arg) else null
            val realTag = applicationTag

            log(priority, realTag, "$tag $formatStr", null)
        }

        private fun prepareLog(
            priority: Int,
            tag: String?,
            message: String?,
            arg1: Any?,
            arg2: Any?
        ) {
            if (!isLoggable(priority)) {
                return
            }
            val formatStr =
                if (message != null) formatMessage(message, arg1, arg2) else null
            val realTag = applicationTag

            log(priority, realTag, "$tag $formatStr", null)
        }

        private fun prepareLog(
            priority: Int,
            tag: String?,
            message: String?,
            arg1: Any?,
            arg2: Any?,
            arg3: Any?
        ) {
            if (!isLoggable(priority)) {
                return
            }
            val formatStr =
                if (message != null) formatMessage(message, arg1, arg2, arg3) else null
            val realTag = applicationTag

            log(priority, realTag, "$tag $formatStr", null)
        }

        /**
         * The most general path: it serves the vararg overloads and every throwable-first
         * overload, including d(tag, t).
         */
        private fun prepareLog(
            priority: Int, t: Throwable?, tag: String?, message1: String?,
            vararg args: Any?
        ) {
            if (!isLoggable(priority)) {
                return  // Skip log if log level is not allowed.
            }

            var message = message1
            // Treats an empty message like null, so it is logged only when a throwable can supply
            // the text.
            if (message != null && message.isEmpty()) {
                message = null
            }
            if (message == null) {
                if (t == null) {
                    return  // Swallow message if it's null and there's no throwable.
                }
                // With no message, the throwable text becomes the whole body. For example, d(tag,
                // t) logs "tag" followed by the trace.
                message = getStackTraceString(t)
            } else {
                // Formatting runs only when arguments are present. A message such as "100%" with
                // no arguments is therefore logged unchanged instead of going through
                // String.format.
                if (args.isNotEmpty()) {
                    message = formatMessage(message, *args)
                }
                if (t != null) {
                    // Appends the throwable text on new lines after the message. trimIndent runs
                    // on the whole block after the trace has been inserted.
                    message += "\n                        \n                        ${getStackTraceString(t)}\n                        ".trimIndent()
                }
            }
            val realTag = applicationTag
            // t is still passed to log, but neither DebugTree nor ReleaseTree reads it there; the
            // throwable shows up only through the message text.
            log(priority, realTag, "$tag $message", t)
        }

        /**
         * Format the message with the given args.
         */
        open fun formatMessage(message: String, vararg args: Any?): String {
            // String.format uses the default locale, so number patterns follow it; for example,
            // %.2f of 1.5 can come out as "1,50".
            return String.format(message, *args)
        }

        /**
         * Get the stacktrace String from a [Throwable].
         */
        open fun getStackTraceString(t: Throwable): String {
            var info: String
            // In anon mode only the throwable's message is kept, or an empty string when it is
            // null. Otherwise the full printStackTrace output is captured, including causes.
            // ReleaseTree replaces this method entirely.
            if (BuildConfigEx.isAnonLog()) {
                info = t.message ?: ""
            } else {
                // STACK_TRACE_SIZE is only the initial buffer capacity; the StringWriter grows as
                // the trace is printed.
                val sw = StringWriter(STACK_TRACE_SIZE)
                val pw = PrintWriter(sw, false)
                t.printStackTrace(pw)
                pw.flush()
                info = sw.toString()
            }
            return info
        }

        companion object {
            /** Log a max of 4000 characters at a time.  */
            const val MAX_LOG_LENGTH = 4000
            /**
             * Initial StringWriter capacity for getStackTraceString. It does not limit the trace
             * length.
             */
            const val STACK_TRACE_SIZE = 256
        }
    }

    /**
     * Tree that writes every log line to Logcat.
     */
    class DebugTree : Tree() {
        /** {@inheritDoc}  */
        override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
            // The check is strictly less than, so a message of exactly 4000 characters takes the
            // split path; it still comes out as a single 4000-character chunk. Shorter messages
            // keep their line breaks and are written in one call.
            if (message.length < MAX_LOG_LENGTH) {
                if (priority == Log.ASSERT) {
                    Log.wtf(tag, message)
                } else {
                    Log.println(priority, tag, message)
                }
                return
            }

            // Split by line, then ensure each line can fit into Log's maximum length.
            var i = 0
            val length = message.length
            while (i < length) {
                // Each outer pass handles one line. For a 9000-character message with no newline,
                // newline becomes 9000 and the inner loop writes 0–4000, 4000–8000 and 8000–9000.
                var newline = message.indexOf('\n', i)
                newline = if (newline != -1) newline else length
                do {
                    // Caps each chunk at MAX_LOG_LENGTH characters while never running past the
                    // current line end.
                    val end = newline.coerceAtMost(i + MAX_LOG_LENGTH)
                    val part = message.substring(i, end)
                    if (priority == Log.ASSERT) {
                        Log.wtf(tag, part)
                    } else {
                        Log.println(priority, tag, part)
                    }
                    i = end
                } while (i < newline)
                // Steps over the newline character itself, so line breaks are not written. Two
                // consecutive newlines produce one empty chunk, because the inner loop runs once
                // with end equal to i.
                i++
            }
        }
    }

    /**
     * The anon log Tree. Format arguments are replaced with asterisks and stack traces
     * are reduced to the throwable's message.
     */
    class ReleaseTree : Tree() {
        /**
         * {@inheritDoc}
         */
        override fun formatMessage(message: String, vararg args: Any?): String {
            // Rewrites the pattern so that every format specifier becomes %s, then formats it with
            // masked arguments. No argument value or specifier type ever reaches the output.
            val retObj = StringBuilder(message)
            var index = 0
            // The spread builds a new array, so masking does not change the array the caller
            // passed in.
            val argsNew = arrayOf(*args)
            val len = retObj.length
            // len is fixed before the loop. setCharAt replaces a character without changing the
            // length, so the bound stays valid.
            while (index in 0 until len) {
                if (retObj[index] == '%') {
                    ++index
                    // A "%%" escape is left unchanged: index moves onto the second %, it is not
                    // rewritten, and the following ++index steps past it. In "%d" the d becomes s.
                    if (index < retObj.length && retObj[index] != '%') {
                        retObj.setCharAt(index, 's')
                    }
                }
                ++index
            }
            for (i in argsNew.indices) {
                // The number of arguments is kept, so each %s still has a value to consume.
                argsNew[i] = "******"
            }
            // Example: the pattern "id=%d user=%s" with arguments 42 and "bob" becomes "id=%s
            // user=%s", which yields "id=****** user=******".
            return String.format(retObj.toString(), *argsNew)
        }

        /**
         * {@inheritDoc}
         */
        override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
            // Uses the same length check and line-splitting loop as DebugTree.log.
            if (message.length < MAX_LOG_LENGTH) {
                if (priority == Log.ASSERT) {
                    Log.wtf(tag, message)
                } else {
                    Log.println(priority, tag, message)
                }
                return
            }

            // Split by line, then ensure each line can fit into Log's maximum length.
            var i = 0
            val length = message.length
            while (i < length) {
                var newline = message.indexOf('\n', i)
                newline = if (newline != -1) newline else length
                do {
                    val end = newline.coerceAtMost(i + MAX_LOG_LENGTH)
                    val part = message.substring(i, end)
                    if (priority == Log.ASSERT) {
                        Log.wtf(tag, part)
                    } else {
                        Log.println(priority, tag, part)
                    }
                    i = end
                } while (i < newline)
                i++
            }
            return
        }

        /**
         * {@inheritDoc}
         */
        override fun getStackTraceString(t: Throwable): String {
            // Never prints stack frames. A throwable with a null message is shown as the mask
            // string.
            return t.message ?: "******"
        }
    }
}
