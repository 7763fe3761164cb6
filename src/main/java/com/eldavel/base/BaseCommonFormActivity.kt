/*
 * A base Activity that draws a shared form screen with Jetpack Compose inside a view-binding
 * layout. The screen has a back-button header, a title, an optional subtitle, a form body supplied
 * by the subclass, and optional bottom-anchored controls. Subclasses fill in the abstract and open
 * hooks. onCreate calls initData, then sets the Compose content. ActivityContent reads the
 * observable state fields on each composition, so a subclass changes the button and spinners by
 * assigning those fields rather than calling UI methods.
 */
package com.eldavel.base

import android.os.Bundle
import android.view.LayoutInflater
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.BottomAppBar
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.FloatingActionButton
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import com.eldavel.R
import com.eldavel.databinding.ActivityBaseCommonFormBinding
import com.eldavel.ui.compose.DotsPulsing
import com.eldavel.ui.compose.ProgressIndicator
import com.eldavel.ui.compose.TextWithStyle
import com.eldavel.ui.compose.textMultiStyle

/**
 * Gives a form screen whose layout is fixed here, while the text, form body and actions come from
 * overridable hooks.
 */
abstract class BaseCommonFormActivity :
    BaseActivity<ActivityBaseCommonFormBinding>() {

    /**
     * Read inside setContent, so assigning it recomposes the screen: it toggles the submit
     * button's enabled state and switches its color between yellow and clay_ash.
     */
    val enableButton = mutableStateOf(false)
    /**
     * When true, a yellow circular spinner appears at the end of the header row, after
     * HeaderAction.
     */
    val showProgress = mutableStateOf(false)
    /**
     * When true, the submit button shows a pulsing-dots animation instead of its uppercase label.
     */
    val submitProgress = mutableStateOf(false)
    val enableForm = mutableStateOf(false)

    /**
     * Runs before setContent, so state assigned here is already in place for the first
     * composition.
     */
    abstract fun initData()
    abstract fun formTitle():String
    abstract fun formSubtitle():String
    abstract fun showButton():Boolean
    abstract fun textButton():String
    abstract fun onSaveClicked()
    /**
     * Drawn inside the scrolling column, below the title and subtitle.
     */
    @Composable
    abstract fun FormContent()

    @Composable
    open fun HeaderAction(){}

    @Composable
    open fun BottomBarContent(){}

    @Composable
    open fun BottomActionContent(){}

    /**
     * Passed with the subtitle text to textMultiStyle to style parts of it; the empty default
     * leaves the subtitle plain.
     */
    open fun subtitleTextStyle():List<TextWithStyle>{
        return emptyList()
    }
    /**
     * Gates three things together: whether a subtitle tap calls onSubtitleClicked, whether the
     * subtitle is underlined, and whether a trailing arrow icon appears.
     */
    open fun hasActionOnSubtitle():Boolean{
        return false
    }
    open fun onSubtitleClicked(){

    }

    /**
     * When true, a white BottomAppBar holding BottomBarContent is overlaid at the bottom of the
     * screen.
     */
    open fun hasBottomBar():Boolean{
        return false
    }

    /**
     * When true, BottomActionContent is placed in a full-width box at the bottom center, in the
     * same spot as the button and bottom bar.
     */
    open fun hasBottomAction():Boolean{
        return false
    }

    /**
     * Passed as a function reference to the header's back button, so an override changes what that
     * button does.
     */
    open fun backButtonHandler(){
        finish()
    }

    override val bindingInflater: (LayoutInflater) -> ActivityBaseCommonFormBinding =
        ActivityBaseCommonFormBinding::inflate

    /**
     * super.onCreate runs first so the inherited binding setup happens before baseComposeView is
     * used.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initData()
        binding.apply {
            baseComposeView.setContent {
                ActivityContent (
                    enableButton = enableButton.value,
                    showProgress = showProgress.value,
                    showSubmitProgress = submitProgress.value,
                    onBackButtonClicked = ::backButtonHandler
                )
            }
        }
    }




    @Composable
    fun ActivityContent(
        enableButton:Boolean = false,
        showProgress: Boolean = false,
        showSubmitProgress: Boolean = false,
        onBackButtonClicked:()->Unit
    ){
        // Resolves the button background from the enabled flag, so disabled buttons get a distinct
        // color besides Compose's own disabled styling.
        val isEnableButtonColor = if(enableButton) R.color.yellow else R.color.clay_ash
        val scrollState = rememberScrollState()
        Box(
            modifier = Modifier.fillMaxWidth()
        ){

            // The 76dp bottom padding leaves room for the overlaid button, which takes 45dp of
            // height plus 16dp of padding above and below. Without it, the end of the form would
            // stay hidden behind the button even when scrolled to the bottom.
            Column(modifier = Modifier
                .fillMaxSize().statusBarsPadding()
                .verticalScroll(scrollState)
                .padding(start = 20.dp, end = 20.dp, top = 0.dp, bottom = 76.dp)) {
                Spacer(modifier = Modifier.height(16.dp))
                Row(modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically){
                    FloatingActionButton(modifier = Modifier.size(45.dp), onClick = onBackButtonClicked,
                        backgroundColor = colorResource(id = R.color.white)) {
                        Icon(painter = painterResource(id = R.drawable.ic_back_btn),contentDescription = null,)
                    }
                    // The weighted spacer takes up the leftover width, which pushes HeaderAction
                    // and the spinner to the right edge.
                    Spacer(modifier = Modifier.weight(1F, true))

                    HeaderAction()

                    if(showProgress){
                        ProgressIndicator(modifier = Modifier.padding(end = 20.dp),
                            size = 36.dp,
                            color = colorResource(id = R.color.yellow),
                            strokeWidth = 4.dp)
                    }
                }
                Spacer(modifier = Modifier.height(24.dp))
                Text(text = formTitle(), fontSize = 20.sp, fontWeight = FontWeight.Bold)
                // With an empty subtitle, the subtitle row and its 3dp gap are both skipped.
                if(formSubtitle().isNotEmpty()){
                    Spacer(modifier = Modifier.height(3.dp))
                    // The row is always clickable, but the tap only does something when
                    // hasActionOnSubtitle returns true.
                    Row(modifier = Modifier.clickable {
                        if(hasActionOnSubtitle()){
                            onSubtitleClicked()
                        }
                        },
                        horizontalArrangement = Arrangement.spacedBy(5.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ){

                        Text(
                            text = textMultiStyle(originalText = formSubtitle(), subtitleTextStyle()),
                            fontSize = 14.sp,
                            textDecoration = if(hasActionOnSubtitle()) TextDecoration.Underline else TextDecoration.None
                        )
                        if(hasActionOnSubtitle()){
                            Icon(imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight, contentDescription = null)
                        }
                    }

                }
                Spacer(modifier = Modifier.height(20.dp))
                FormContent()
            }


            Spacer(modifier = Modifier.height(16.dp))
            /**
             * Condition to Show Button
             */
            if(showButton()){
                // The button is aligned to the Box's bottom center, so it floats over the
                // scrolling column rather than scrolling with it.
                Button(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            start = 20.dp,
                            end = 20.dp,
                            top = 16.dp,
                            bottom = 16.dp
                        )
                        .height(45.dp)
                        .align(alignment = Alignment.BottomCenter)
                        .clip(RoundedCornerShape(22.5.dp)),
                    onClick = { onSaveClicked() },
                    enabled = enableButton,
                    elevation = null,
                    shape = RoundedCornerShape(22.5.dp),
                    colors = ButtonDefaults.buttonColors(
                        backgroundColor = colorResource(id = isEnableButtonColor),
                        contentColor = colorResource(id = R.color.white)
                    )
                ) {
                    // Swapping the label for the dots keeps the button in place while a submit is
                    // running. The button stays clickable unless enableButton is also cleared.
                    if(showSubmitProgress){
                        DotsPulsing(modifier = Modifier.padding(start = 30.dp, end = 30.dp, top = 5.dp, bottom = 5.dp))
                    }else {
                        Text(
                            text = textButton().uppercase(),
                            style = TextStyle(
                                fontSize = 16.sp,
                                fontWeight = FontWeight.Bold,
                                letterSpacing = 1.sp
                            )
                        )
                    }
                }
            }

            // Drawn after the button in the same Box, so if both show, the bar sits on top of the
            // button at the bottom.
            if(hasBottomBar()){
                BottomAppBar(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 16.dp)
                        .align(alignment = Alignment.BottomCenter),
                    backgroundColor = colorResource(id = R.color.white),
                    elevation = 10.dp,
                    content = { BottomBarContent() },
                )
            }

            // Drawn last, so this content sits above both the button and the bottom bar when more
            // than one is enabled.
            if(hasBottomAction()){
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .align(Alignment.BottomCenter)
                ){
                    BottomActionContent()
                }
            }



        }
    }




}
