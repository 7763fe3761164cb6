/*
 * Builds the whole screen of the activity as one Material 3 Scaffold with a white background and
 * white top bar, and leaves the variable parts to subclasses through abstract hooks. Inside
 * setContent, title() gives the bar text and the round back button calls onBackPress().
 * hasActionBar() and hasBottomBar() decide whether TopBarAction() and BottomBar() are composed at
 * all. ScaffoldContent gets the padding the Scaffold works out for its bars.
 */
package com.eldavel.base

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.FloatingActionButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.eldavel.R

/**
 * This is the base common scaffold class for compose to call common component, like appbar , bottom navigation
 *
 */
abstract class BaseCommonScaffoldActivity : BaseComposeActivity() {

    /**
     * Read in the bottomBar slot on each composition. When false the slot stays empty and
     * BottomBar() is never called.
     */
    abstract fun hasBottomBar(): Boolean

    /**
     * When false, TopBarAction() is skipped and the bar shows only the back button and title.
     */
    abstract fun hasActionBar(): Boolean

    /**
     * Called inside the title composable, so it is read again whenever the top bar recomposes.
     */
    abstract fun title(): String

    /**
     * The top bar's back button calls this, so overriding it changes what that button does.
     */
    open fun onBackPress() {
        finish()
    }

    @Composable
    abstract fun BottomBar()

    /**
     * Composed in the top bar's actions area, only when hasActionBar() is true.
     */
    @Composable
    abstract fun TopBarAction()

    /**
     * paddingValues covers the space taken by the top bar and any bottom bar. Content that ignores
     * it is drawn under those bars.
     */
    @Composable
    abstract fun ScaffoldContent(
        paddingValues: PaddingValues
    )

    /**
     * The opt-in is needed because TopAppBar and TopAppBarDefaults are experimental in Material 3.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // super.onCreate runs first, so BaseComposeActivity's setup, including setupData(), is
        // done before this content is set.
        setContent {
            Scaffold(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.White),
                topBar = {
                    TopAppBar(
                        title = {
                            Text(
                                text = title(),
                                modifier = Modifier.padding(start = 16.dp),
                                fontSize = 20.sp,
                                fontWeight = FontWeight.Bold
                            )
                        },
                        navigationIcon = {
                            FloatingActionButton(
                                onClick = {
                                    onBackPress()
                                },
                                modifier = Modifier
                                    .padding(start = 18.dp)
                                    .size(46.dp),
                                shape = CircleShape,
                                containerColor = colorResource(id = R.color.white_container),
                                contentColor = colorResource(id = R.color.brand_main),
                                elevation = FloatingActionButtonDefaults.elevation(defaultElevation = 2.dp)
                            ) {
                                Icon(
                                    painter = painterResource(
                                        id = R.drawable.ic_back
                                    ),
                                    contentDescription = "Back",
                                    modifier = Modifier.padding(2.dp),
                                )
                            }
                        },
                        actions = {
                            if (hasActionBar()) {
                                TopBarAction()
                            }
                        },
                        colors = TopAppBarDefaults.topAppBarColors(containerColor = Color.White)
                    )
                },
                bottomBar = {
                    if (hasBottomBar()) {
                        BottomBar()
                    }
                },
                content = { paddingValues ->
                    ScaffoldContent(paddingValues = paddingValues)
                })
        }
    }
}
