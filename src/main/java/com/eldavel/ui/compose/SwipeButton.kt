/*
 * A pill-shaped swipe-to-confirm button: a circular indicator is dragged sideways between two
 * swipeable anchors, and settling on the far anchor triggers onSwipe. After that, the text and the
 * indicator fade out, the box shrinks to a 60 dp circle, and three pulsing dots show until the
 * caller passes isComplete as true, which brings up a done icon. The dots come from DotsPulsing,
 * where animateScaleWithDelay gives each Dot its own staggered keyframe loop. Tapping the done
 * icon clears the local completion flag, which widens the box again and fades the text back in.
 */
package com.eldavel.ui.compose

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.InfiniteTransition
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.keyframes
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.FixedThreshold
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Done
import androidx.compose.material.rememberSwipeableState
import androidx.compose.material.swipeable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import com.eldavel.R
import kotlin.math.roundToInt

/**
 * Each dot's layout diameter, which stays fixed because scaling only changes how the dot is drawn.
 */
val dotSize = 20.dp

/**
 * Scale is applied after size, so at scale 0 the dot is invisible but still takes up its 20 dp
 * slot in the row.
 */
@Composable
fun Dot(scale: Float) = Spacer(
    modifier = Modifier
        .size(dotSize)
        .scale(scale)
        .background(color = Color.White, shape = CircleShape)
)

/**
 * Milliseconds between the starts of neighbouring dots, and also the length of each rise and each
 * fall of a pulse.
 */
const val delayUnit = 500

@Composable
fun DotsPulsing(
    modifier: Modifier = Modifier
) {
    // Each dot runs its own infinite scale animation, staggered by delayUnit
    val scale1 by animateScaleWithDelay(0)
    // Example: within each 2000 ms cycle, the second dot starts rising at 500 ms, peaks at 1000 ms
    // and is back to 0 at 1500 ms.
    val scale2 by animateScaleWithDelay(delayUnit)
    val scale3 by animateScaleWithDelay(delayUnit * 2)

    Row(
        modifier = modifier,
        // Spread our dots out horizontally
        horizontalArrangement = Arrangement.spacedBy(1.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Finally, draw our dots using the animated scale values
        Dot(scale1)
        Dot(scale2)
        Dot(scale3)
    }
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun SwipeButton(
    modifier: Modifier = Modifier,
    width : Dp = 200.dp,
    text: String,
    isComplete: Boolean,
    doneImageVector: ImageVector = Icons.Filled.Done,
    enable: Boolean = true,
    onSwipe: () -> Unit
) {
    // Anchor value 0 is the resting state and 1 is the swiped state.
    val swipeState = rememberSwipeableState(initialValue = 0)
    val backgroundColor = colorResource(if (enable) R.color.btnGreen else R.color.btnGray)

    // This shadows the width parameter with its pixel value, which becomes the right-hand anchor,
    // so the indicator can travel the full width; 200 dp at density 2 gives 400 px.
    val width = with(LocalDensity.current) { width.toPx() }

    val anchors = mapOf(0f to 0, width to 1)
    // This is kept apart from swipeState, so tapping the done icon resets the layout without
    // moving the indicator back to anchor 0.
    val (isSwipeComplete, setSwipeComplete) = remember { mutableStateOf(false) }

    val alpha by animateFloatAsState(
        targetValue = if (isSwipeComplete) 0f else 1f,
        animationSpec = tween(durationMillis = 300, easing = FastOutSlowInEasing), label = "alpha"
    )

    // Keyed on the settled value, this effect restarts only when the anchor changes, so onSwipe
    // runs once per arrival at anchor 1 rather than on every recomposition.
    LaunchedEffect(swipeState.currentValue) {
        if (swipeState.currentValue == 1) {
            setSwipeComplete(true)
            onSwipe()
        }
    }

    // animateContentSize comes before the width switch, so the change between full width and 60 dp
    // is animated.
    Box(
        modifier = modifier
            .padding(vertical = 16.dp)
            .clip(CircleShape)
            .background(color = backgroundColor)
            .animateContentSize()
            .then(if (isSwipeComplete) Modifier.width(60.dp) else Modifier.fillMaxWidth())
            .height(60.dp),
        contentAlignment = Alignment.Center
    ) {
        // With FixedThreshold(400.dp), a release must be 400 dp past the starting anchor, or be a
        // fast enough fling, to settle on the other anchor; otherwise the indicator springs back.
        SwipeIndicator(
            modifier = Modifier
                .align(Alignment.CenterStart)
                .alpha(alpha)
                .offset { IntOffset(swipeState.offset.value.roundToInt(), 0) }
                .swipeable(
                    state = swipeState,
                    anchors = anchors,
                    thresholds = { _, _ -> FixedThreshold(400.dp) },
                    orientation = Orientation.Horizontal,
                    enabled = enable
                ),
            backgroundColor = backgroundColor
        )
        // The text uses the same swipe offset, so it slides along with the indicator during a
        // drag.
        Text(
            text = text,
            modifier = Modifier
                .fillMaxWidth()
                .alpha(alpha)
                .align(Alignment.Center)
                .padding(horizontal = 50.dp)
                .offset { IntOffset(swipeState.offset.value.roundToInt(), 0) },
            color = Color.White,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center
        )

        // The dots show from the swipe until the caller reports completion, and they also hide if
        // the flag is reset.
        AnimatedVisibility(
            visible = isSwipeComplete && !isComplete
        ){
            DotsPulsing(
                Modifier
                    .align(Alignment.Center)
                    .padding(4.dp)
            )
        }
        AnimatedVisibility(
            visible = isComplete,
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            // A click only clears isSwipeComplete; isComplete stays whatever the caller passes.
            Icon(
                imageVector = doneImageVector,
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.Center)
                    .size(44.dp)
                    .clickable { setSwipeComplete(false) },
                tint = Color.White
            )
        }
    }
}

/**
 * Each call without a transition argument remembers its own InfiniteTransition, so the three dots
 * run on separate clocks that all start on first composition.
 */
@Composable
fun animateScaleWithDelay(
    delay: Int,
    transition: InfiniteTransition = rememberInfiniteTransition(label = "transition")
): State<Float> = transition.animateFloat(
    initialValue = 0.0f,
    targetValue = 0.0f,
    animationSpec = infiniteRepeatable(
        animation = keyframes {
            // In each cycle the value is 0 until delay, rises to 1 over delayUnit, falls to 0 over
            // the next delayUnit, and then rests; for delay 1000 the pulse fills 1000–2000 ms.
            durationMillis = 2000
            0.0f at delay with FastOutSlowInEasing
            1.0f at delay + delayUnit with FastOutSlowInEasing
            0.0f at delay + delayUnit * 2
        }
    ),
    label = "transition"
)
