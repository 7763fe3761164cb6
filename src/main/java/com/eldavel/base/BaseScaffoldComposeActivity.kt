/*
 * Builds a full-screen Material 3 screen for subclasses: onCreate sets a Scaffold whose top bar,
 * filter area, optional bottom bar and body come from hook methods that subclasses override. The
 * top bar shows title(), a round back button that finishes the activity, the subclass's actions
 * and, while showProgressBar is true, a spinner. Subclasses must supply title and ScaffoldContent;
 * the other hooks default to drawing nothing.
 */
package com.eldavel.base

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.FloatingActionButtonDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.eldavel.R

abstract class BaseScaffoldComposeActivity : BaseComposeActivity() {
    /**
     * Backed by Compose state, so setting it recomposes the top bar actions and shows or hides the
     * spinner; it starts false.
     */
    var showProgressBar by mutableStateOf(false)

    /**
     * Called inside the title composable, so it is read on each recomposition, not once at
     * creation.
     */
    abstract fun title(): String

    /**
     * Receives the Scaffold's inner padding; the body should apply it so it is not drawn under the
     * top or bottom bar.
     */
    @Composable
    abstract fun ScaffoldContent(paddingValues: PaddingValues)

    @Composable
    open fun TopBarAction() {}

    /**
     * Composed below the TopAppBar in the same white column, so anything drawn here adds to the
     * top bar's height and to the padding passed to ScaffoldContent.
     */
    @Composable
    open fun FilterView() {}

    @Composable
    open fun BottomBar() {

    }

    /**
     * BottomBar is composed only when this returns true, so overriding BottomBar alone shows
     * nothing.
     */
    open fun hasBottomBar(): Boolean {
        return false
    }

    /**
     * The opt-in is needed because TopAppBar and topAppBarColors are experimental Material 3 APIs.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    override fun onCreate(savedInstanceState: Bundle?) {
        // The base class's onCreate runs before the content is set.
        super.onCreate(savedInstanceState)
        setContent {
            Scaffold(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.White),
                topBar = {
                    Column(modifier = Modifier
                        .fillMaxWidth()
                        .background(Color.White)) {
                        // The navigation slot holds a 46dp circular button whose click calls
                        // finish(), so it closes this whole activity.
                        TopAppBar(title = {
                            Text(
                                text = title(),
                                modifier = Modifier.padding(start = 16.dp),
                                fontSize = 20.sp,
                                fontWeight = FontWeight.Bold,
                            )
                        }, navigationIcon = {
                            FloatingActionButton(
                                onClick = {
                                    finish()
                                },
                                modifier = Modifier
                                    .padding(start = 18.dp)
                                    .size(46.dp),
                                shape = CircleShape,
                                containerColor = colorResource(id = R.color.white_pressed),
                                contentColor = colorResource(id = R.color.black),
                                elevation = FloatingActionButtonDefaults.elevation(defaultElevation = 2.dp),
                            ) {
                                baseScaffoldComposeActivityBackIcon()
                            }
                        }, actions = {
                            TopBarAction()
                            if (showProgressBar) {
                                // Placed after the subclass actions, so the spinner sits at the
                                // end of the bar.
                                CircularProgressIndicator(
                                    modifier = Modifier
                                        .padding(end = 16.dp)
                                        .size(24.dp),
                                    color = Color.Black,
                                )
                            }
                        }, colors = TopAppBarDefaults.topAppBarColors(containerColor = Color.White)
                        )
                        FilterView()
                    }
                },
                bottomBar = {
                    if (hasBottomBar()) {
                        BottomBar()
                    }
                }
            ) {
                // it is the PaddingValues the Scaffold derives from the measured top and bottom
                // bars.
                ScaffoldContent(paddingValues = it)
            }
        }
    }
}
