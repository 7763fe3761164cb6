/*
 * Draws the loading placeholder for an async image in DisasterPhotoActivity: a Box layout node
 * whose only child is a progress indicator aligned to the centre. The typed invoke skips when the
 * composer reports unchanged inputs. Otherwise it gathers the measure policy, composite key hash,
 * composition locals and modifier, and opens a reusable node that is created on first insert and
 * reused afterwards. It then writes those values through the updater, emits the indicator and
 * closes the node, all between guarded trace calls.
 */
package com.eldavel.ui

import alignment.Alignment

import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier

import base.Unit

import color.Color

import functions.Function4

import imageloading.AsyncImagePainter
import imageloading.SubcomposeAsyncImageScope

import kotlin.jvm.internal.Lambda

import material.ProgressIndicatorKt

import measure.MeasurePolicy

import node.ComposeUiNode

import runtime.Applier
import runtime.Composables
import runtime.Composer
import runtime.ComposerTracing
import runtime.CompositionLocalMap
import runtime.Updater

import scope.BoxScope

/**
 * The generic invoke casts scope, state, composer and changed, so it must be called with an
 * AsyncImagePainter loading state; any other state type fails the cast.
 */
internal object `ComposableSingletons$DisasterPhotoActivityKt$1` : Lambda<Any?>(4), Function4<Any?, Any?, Any?, Any?, Any?> {
    override fun invoke(scope: Any?, state: Any?, composer: Any?, changed: Any?): Any? {
        invoke(
            scope as SubcomposeAsyncImageScope,
            state as AsyncImagePainter.State.Loading,
            composer as Composer,
            (changed as Number).toInt()
        )
        return Unit.INSTANCE
    }

    fun invoke(imageScope: SubcomposeAsyncImageScope, state: AsyncImagePainter.State.Loading, composer: Composer, changed: Int) {
        // Inputs unchanged since the last composition: keep the previous output
        if ((changed and 0x281) == 128 && composer.getSkipping()) {
            composer.skipToGroupEnd()
        } else {
            if (ComposerTracing.isTraceInProgress()) {
                ComposerTracing.traceEventStart(
                    -1857243445, changed, -1,
                    "com.eldavel.ui.ComposableSingletons\$DisasterPhotoActivityKt.lambda-1.<anonymous> (DisasterPhotoActivity.kt:240)"
                )
            }
            // Box layout node with a centred progress indicator
            val modifier: Modifier.Companion = Modifier.Companion
            val alignment: Alignment.Companion = Alignment.Companion
            val measurePolicy: MeasurePolicy = BoxKt.h(alignment.getTopStart(), false)
            val compositeKeyHash: Int = Composables.currentCompositeKeyHash(composer, 0)
            val localMap: CompositionLocalMap = composer.getCurrentCompositionLocalMap()
            val materialized: Modifier = ComposedModifierKt.e(composer, modifier)
            val node: ComposeUiNode.Companion = ComposeUiNode.Companion
            val factory = node.getConstructor()
            if (composer.getApplier() !is Applier) {
                Composables.invalidApplier()
            }
            // The node is opened here and closed by endNode below. The indicator call between them
            // is what makes the indicator the Box's child.
            composer.startReusableNode()
            if (composer.getInserting()) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            val updater: Composer = Updater.of(composer)
            Updater.set(updater, measurePolicy, node.getSetMeasurePolicy())
            Updater.set(updater, localMap, node.getSetResolvedCompositionLocals())
            val setKeyHash = node.getSetCompositeKeyHash()
            // For example, a node first inserted with hash 7 stores 7. A later pass with the same
            // hash skips this block, while a hash of 9 stores 9 and applies it to the node.
            if (updater.getInserting() || updater.rememberedValue() != compositeKeyHash) {
                updater.updateRememberedValue(compositeKeyHash)
                updater.apply(compositeKeyHash, setKeyHash)
            }
            Updater.set(updater, materialized, node.getSetModifier())
            val boxScope: BoxScope = BoxScopeInstance.INSTANCE
            val indicatorColor: Long = Color.Companion.getIndicator()
            // The indicator's modifier centres it in the Box through BoxScope.align, and its
            // colour comes from Color.Companion.
            ProgressIndicatorKt.ProgressIndicator(
                boxScope.align(modifier, alignment.getCenter()), indicatorColor, 0.0f, 0L, 0, composer, 48, 28
            )
            composer.endNode()
            if (ComposerTracing.isTraceInProgress()) {
                ComposerTracing.traceEventEnd()
            }
        }
    }
}
