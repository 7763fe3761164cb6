/*
 * Builds one tracking-route row inside a ConstraintLayout scope: three texts for district, section
 * and route, and a delete IconButton with a circular background. The texts' constraint blocks
 * depend on refs created in this same pass, so createRefs must run before any constrainAs. Writing
 * contentTracker involves the state that TrackingRouteItemMeasurePolicy reads while measuring. A
 * value read from scope.d() before and after building the children decides whether
 * onHelpersChanged is reported.
 */
package com.eldavel.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import com.eldavel.entity.TrackingRoute

internal class TrackingRouteItemBody(
    private val contentTracker: MutableState<Unit>,
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit,
    private val trackingRoute: TrackingRoute,
    private val onDeleteClick: () -> Unit
) : @Composable() (() -> Unit) {
    @Composable
    override operator fun invoke() {
        contentTracker.value = Unit
        // The value from scope.d() is captured before scope.e() runs and the children are built.
        // The same read afterwards then shows whether building them changed it.
        val prevHash = scope.d()
        scope.e()
        with(scope) {
            // Destructuring assigns the four refs by position, so reordering these names would
            // change which child each constraint block targets.
            val (district, section, route, delete) = createRefs()

            val districtName: String = trackingRoute.districtName
            Text(
                text = districtName,
                modifier = Modifier.constrainAs(
                    ref = district,
                    constrainBlock = remember(delete) {
                        DistrictConstraints(
                            deleteButton = delete
                        )
                    }
                ),
                fontSize = 16.sp,
                fontWeight = FontWeight.b()
            )

            val sectionName: String = trackingRoute.section
            Text(
                text = sectionName,
                modifier = Modifier.constrainAs(
                    ref = section,
                    constrainBlock = remember(district, delete) {
                        SectionConstraints(
                            district = district,
                            deleteButton = delete
                        )
                    }
                ),
                fontSize = 14.sp,
                fontWeight = FontWeight.d()
            )

            val routeName: String = trackingRoute.route
            Text(
                text = routeName,
                modifier = Modifier.constrainAs(
                    ref = route,
                    constrainBlock = remember(section, delete) {
                        RouteConstraints(
                            section = section,
                            deleteButton = delete
                        )
                    }
                ),
                fontSize = 14.sp,
                fontWeight = FontWeight.e()
            )

            IconButton(
                onClick = onDeleteClick,
                modifier = Modifier.constrainAs(
                    ref = delete,
                    constrainBlock = DeleteButtonConstraints
                ).drawBehind(DeleteButtonBackground),
                content = ComposableSingletonsTrackingRouteActivity.lambda3AppBdbRelease
            )
        }
        // SideEffect defers onHelpersChanged until this composition is applied. It is registered
        // only when the compared value differs.
        if (scope.d() != prevHash) {
            SideEffect(onHelpersChanged)
        }
    }
}
