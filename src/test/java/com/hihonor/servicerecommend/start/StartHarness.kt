package com.hihonor.servicerecommend.start

import android.content.Intent
import android.os.Bundle
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import com.hihonor.servicecore.liveeventbus.LiveEventBus
import unnamed.AgreementState
import java.io.File

/**
 * Runs what `./start` asks for, read from the system property `start.args`:
 * `activity <class> [agreed [recommend]] [click:<id>|click:text=<text>|click:span=<link text>|follow]...`, `widget <provider class> [agreed [recommend]] [offline] [click:...|open:...|follow]...`,
 * `call <authority> <method> [arg=<text>] [key=value]...`, `broadcast <action> [key=value]...`,
 * `recall <package> [activity] [click:<id>|homekey]...`, `service <action> [agreed] <method> [arg]...`;
 * several steps, separated by ` + `, run in order after one boot, each followed by what reached the stand-ins.
 * `start.data` names the stand-ins' data folder (default stubs/data). Kept out of `mvn verify`.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartHarness {
    @Test
    fun start() {
        // Steps separated by ` + ` run in order in the same app process, after one boot.
        val steps = System.getProperty("start.args", "").split(" + ").map { step -> step.split(" ").filter { it.isNotBlank() } }.filter { it.isNotEmpty() }
        // Boot once before any step, so state a step leaves behind (consent, widgets, stored data)
        // carries into the next step.
        Start.boot(File(System.getProperty("start.data", "stubs/data")))
        for (args in steps) {
            step(args)
            // Reported after every step, so each step's events appear under the step that caused
            // them.
            Start.reportAnalytics()
        }
    }

    private fun step(args: List<String>) {
        // Everything after the kind and its target. For `call` the method is still in here, so
        // `call` reads its own list from index 3.
        val rest = args.drop(2)
        when (args[0]) {
            "activity" -> {
                // consent: `agreed` signs the privacy agreement before the activity starts.
                agree(rest)
                // The consent words are removed so only clicks and follows reach the activity. `-`
                // removes every occurrence of each word.
                Start.activity(args[1], rest - setOf("agreed", "recommend"))
            }
            "widget" -> {
                // widget options: `agreed` signs the privacy agreement first, `offline` takes the network away
                agree(rest)
                // The network goes before the widget is added, so its first update already runs
                // offline.
                if ("offline" in rest) Start.online(Start.app, false)
                Start.widget(args[1], rest - setOf("agreed", "recommend", "offline"))
            }
            "call" -> {
                // arg=<text> is the call's argument; the other pairs are its extras.
                val (arg, extras) = args.drop(3).partition { it.startsWith("arg=") }
                Start.call(args[1], args[2], arg.firstOrNull()?.removePrefix("arg="), bundle(extras))
            }
            "broadcast" -> Start.broadcast(Intent(args[1]).putExtras(bundle(rest)))
            "recall" -> Start.recall(args[1], rest.firstOrNull() == "activity", rest.filter { it != "activity" })
            "service" -> {
                // Only a leading `agreed` counts, and take(1) passes just that word, so
                // `recommend` is never applied to a service step.
                if (rest.firstOrNull() == "agreed") agree(rest.take(1))
                // The method is the first word that isn't `agreed`, and the words after it are its
                // arguments. A step with no method throws from first().
                Start.service(args[1], rest.first { it != "agreed" }, rest.dropWhile { it == "agreed" }.drop(1))
            }
            else -> error("unknown kind ${args[0]}")
        }
    }

    /**
     * `agreed`: what the agreement page does when a person agrees (AgreementViewModel): the
     * agreement signed and the app told on the "privacyState" bus, so its start-up work
     * (configuration, cards) runs. `recommend`: the recommendation switch on as well, as the
     * recommendation notice sets it once shown, so the notice is no longer due.
     */
    private fun agree(rest: List<String>) {
        // `recommend` calls setAgreed on its own, even when `agreed` is absent.
        if ("recommend" in rest) AgreementState.setAgreed(true)
        if ("agreed" !in rest) return
        AgreementState.updateAgreement(true)
        LiveEventBus.get("privacyState", Boolean::class.java).post(true)
        // Lets the work started by the bus post run before the step goes on.
        Start.settle()
    }

    private fun bundle(pairs: List<String>) = Bundle().apply {
        // limit = 2 keeps any '=' that belongs to the value. A pair with no '=' yields a
        // single-element list, and the destructuring then throws.
        pairs.map { it.split("=", limit = 2) }.forEach { (k, v) ->
            when {
                // The order matters here. `flag=true` becomes a Boolean and `n=3` an Int, while
                // `n=3.0` and `n=99999999999` stay Strings because toIntOrNull rejects them.
                v == "true" || v == "false" -> putBoolean(k, v.toBoolean())
                v.toIntOrNull() != null -> putInt(k, v.toInt())
                else -> putString(k, v)
            }
        }
    }
}
