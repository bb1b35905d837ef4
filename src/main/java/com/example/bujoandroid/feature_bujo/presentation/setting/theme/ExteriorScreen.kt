/*
 * Builds the theme settings screen in Jetpack Compose: a top bar with a back control above a
 * content area that gets a dark-mode option list and an app-icon list. ExteriorScreen holds the
 * fixed option data and reads the pro flag from the view model as state. It also starts the view
 * model with the context and turns on a ready flag after a short delay, then passes everything to
 * ExteriorScreenContent. DarkModeSection and AppIconSection each draw a titled card of tappable
 * rows, put a check icon on the row that matches the current choice and report taps through
 * callbacks, so the caller makes the actual change. SectionTitle and CardContainer give both
 * sections the same heading and rounded card styling.
 */
package com.example.bujoandroid.feature_bujo.presentation.setting.theme

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.example.bujoandroid.R
import com.example.bujoandroid.core.components.pro.ProView
import com.example.bujoandroid.core.util.Utils
import com.example.bujoandroid.ui.theme.FontMainColor
import com.example.bujoandroid.ui.theme.FontSecondColor
import com.example.bujoandroid.ui.theme.FontThridColor
import com.example.bujoandroid.ui.theme.LineColor
import com.example.bujoandroid.ui.theme.MainColor
import com.example.bujoandroid.ui.theme.MyWhite
import com.example.bujoandroid.ui.theme.OldBgColor
import kotlinx.coroutines.delay

/**
 * Screen entry point, which takes its view model from Hilt unless a caller passes one in; all
 * option lists are built here and passed down to the content.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ExteriorScreen(
    navController: NavHostController,
    viewModel: ExteriorViewModel = hiltViewModel()
) {

    // This is passed on as the State object, not its current value, so code that reads hasPro
    // recomposes whenever the view model's hsaPro flow emits.
    val hasProState = viewModel.hsaPro.collectAsState()

    // The ids 0, 1 and 2 are what DarkModeSection compares with nowId and passes to onSelect; the
    // names are resolved with stringResource on each recomposition, so they follow the current
    // locale.
    val darkModels: List<MyDarkModel> = listOf(
        MyDarkModel(0, stringResource(R.string.system)),
        MyDarkModel(1, stringResource(R.string.light)),
        MyDarkModel(2, stringResource(R.string.dark)),
    )

    // These four lists are parallel, and index k in each describes the same icon; for example,
    // index 2 is "logo3", "Blueberry", R.drawable.logo3 and pro = true. The appIcons strings are
    // the keys sent through onSelect and compared with the current icon.
    val appIcons: List<String> = listOf("logo1", "logo2", "logo3", "logo4", "logo5", "logo6")
    val appIconName: List<String> = listOf("Bujo", "Eunica", "Blueberry", "Handwritten", "Tape", "Comma")
    val appIconLogo: List<Int> = listOf(
        R.drawable.logo1,
        R.drawable.logo2,
        R.drawable.logo3,
        R.drawable.logo4,
        R.drawable.logo5,
        R.drawable.logo6
    )

    val context = LocalContext.current

    // Marks the first two icons as free and the last four as pro; the flag adds a ProView badge
    // and goes to onSelect with the icon key.
    val isProLogo = listOf(false, false, true, true, true, true)

    // rememberSaveable keeps the flag through configuration changes; it starts false, so the
    // content can hold back until the delay below has passed.
    val isReady = rememberSaveable { mutableStateOf(false) }

    // Keyed on Unit, so this runs once each time the screen enters composition, not on every
    // recomposition; after 350 ms it sets isReady to true.
    LaunchedEffect(Unit) {
        delay(350)
        isReady.value = true
    }

    // A separate effect, so viewModel.init starts at once rather than waiting behind the 350 ms
    // delay above.
    LaunchedEffect(Unit) {
        viewModel.init(context)
    }

    Scaffold(
        topBar = {
            Box(contentAlignment = Alignment.TopCenter) {
                // The Box centres the app bar at the top of the Scaffold's topBar slot.
                CenterAlignedTopAppBar(
                    title = {
                        Text(
                            stringResource(R.string.DayView_theme),
                            color = MaterialTheme.colorScheme.FontMainColor,
                            fontSize = 15.sp
                        )
                    },
                    navigationIcon = {
                        CloseButtonContent(navController)
                    },
                    colors = TopAppBarDefaults.topAppBarColors(
                        containerColor = MaterialTheme.colorScheme.OldBgColor,
                    )
                )
            }
        },
        containerColor = MaterialTheme.colorScheme.OldBgColor
    ) {
        // The dark-mode picker and the icon list, shown once isReady turns true.
        ExteriorScreenContent(
            innerPadding = it,
            isReady = isReady,
            darkModel = darkModels,
            viewModel = viewModel,
            context = context,
            appIconS = appIcons,
            appIconName = appIconName,
            appIconLogo = appIconLogo,
            isProLogo = isProLogo,
            hasPro = hasProState,
            navController = navController
        )
    }
}

/**
 * Draws the theme-mode picker: a title, an optional subtitle and a card with one row per model. A
 * tap sends the model's id to onSelect, and the row whose id equals nowId gets a check icon. A
 * blank subTitle (the default) leaves the subtitle text out.
 */
@Composable
fun DarkModeSection(
    darkModel: List<MyDarkModel>,
    nowId: Int,
    topPadding: Int = 0,
    title: String = stringResource(R.string.themeMode),
    subTitle: String = "",
    onSelect: (Int) -> Unit
) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // With a subtitle, the title's bottom padding is 0 because the subtitle adds its own 10 dp
        // below itself; without one, the title keeps 10 dp, so the card is 10 dp away either way.
        SectionTitle(
            title,
            if (subTitle.isNotBlank()) 0 else 10,
            topPadding = topPadding
        )

        if (subTitle.isNotBlank())
            Text(
                subTitle,
                modifier = Modifier
                    .padding(horizontal = 25.dp)
                    .padding(top = 0.dp, bottom = 10.dp),
                color = MaterialTheme.colorScheme.FontThridColor,
                fontSize = 12.sp
            )

        CardContainer {
            // withIndex names the position key and the model i; key is used only for dividers, and
            // selection always goes by i.id.
            for ((key, i) in darkModel.withIndex()) {
                // remember inside the loop is tied to each iteration's position in composition;
                // together with indication = null, it makes the row clickable with no ripple.
                val interactionSource = remember { MutableInteractionSource() }
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable(
                            interactionSource = interactionSource,
                            indication = null
                        ) {
                            onSelect(i.id)
                        }
                        .padding(horizontal = 16.dp)
                        .height(50.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(i.name, color = MaterialTheme.colorScheme.FontMainColor, fontSize = 15.3.sp)
                    Spacer(modifier = Modifier.weight(1f))
                    // If nowId matches no model's id, no row shows the check.
                    if (nowId == i.id) {
                        Icon(
                            Icons.Default.CheckCircle,
                            contentDescription = null,
                            modifier = Modifier.size(20.dp),
                            tint = MaterialTheme.colorScheme.MainColor
                        )
                    }
                }

                // Dividers go only between rows; three models give two dividers and none after the
                // last row.
                if (key != darkModel.lastIndex)
                    HorizontalDivider(
                        modifier = Modifier.padding(start = 16.dp),
                        color = MaterialTheme.colorScheme.LineColor
                    )
            }
        }
    }
}

/**
 * Draws the app-icon chooser with the same card layout as DarkModeSection. Each row shows the
 * drawable, the display name, a pro badge when flagged, and a check when its key equals
 * nowChooseIcon. A tap passes the key and its pro flag to onSelect, so the caller can decide
 * whether a pro icon is allowed.
 */
@Composable
fun AppIconSection(
    appIconS: List<String>,
    appIconName: List<String>,
    appIconLogo: List<Int>,
    isProLogo: List<Boolean>,
    nowChooseIcon: String,
    onSelect: (String, Boolean) -> Unit
) {
    val context = LocalContext.current
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        SectionTitle(stringResource(R.string.changeLogo), 0)

        // The note text is picked by Utils.isChineseLocale and is hard-coded instead of taken from
        // string resources.
        Text(
            if (Utils.isChineseLocale(context)) "切换后会关闭App，需要手动重启" else "Switching will close the app",
            modifier = Modifier
                .padding(horizontal = 25.dp)
                .padding(top = 0.dp, bottom = 10.dp),
            color = MaterialTheme.colorScheme.FontThridColor,
            fontSize = 12.sp
        )

        CardContainer {
            // The loop runs over appIconS.indices, so appIconName, appIconLogo and isProLogo must
            // each have at least as many entries, or indexing throws IndexOutOfBoundsException.
            for (key in appIconS.indices) {
                val interactionSource = remember { MutableInteractionSource() }
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable(interactionSource = interactionSource, indication = null) {
                            onSelect(appIconS[key], isProLogo[key])
                        }
                        .padding(16.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Image(
                        painter = painterResource(id = appIconLogo[key]),
                        contentDescription = null,
                        modifier = Modifier
                            .size(60.dp)
                            .clip(RoundedCornerShape(10.dp)),
                    )
                    Spacer(modifier = Modifier.width(13.dp))
                    Text(
                        appIconName[key],
                        color = MaterialTheme.colorScheme.FontMainColor,
                        fontSize = 15.3.sp
                    )
                    // Only pro entries get the small badge, with 5 dp of space before it.
                    if (isProLogo[key]) {
                        Spacer(modifier = Modifier.width(5.dp))
                        ProView(small = true)
                    }
                    Spacer(modifier = Modifier.weight(1f))
                    // Selection is matched by string equality on the icon key, so at most one row
                    // is checked when the keys are distinct.
                    if (nowChooseIcon == appIconS[key]) {
                        Icon(
                            Icons.Default.CheckCircle,
                            contentDescription = null,
                            modifier = Modifier.size(20.dp),
                            tint = MaterialTheme.colorScheme.MainColor
                        )
                    }
                }

                if (key != appIconS.lastIndex)
                    HorizontalDivider(
                        modifier = Modifier.padding(start = 16.dp),
                        color = MaterialTheme.colorScheme.LineColor
                    )
            }
        }
    }
}

/**
 * Shared section heading; the Int paddings are turned into dp, with defaults of 16 dp on top and
 * 10 dp below, plus a fixed 25 dp on each side.
 */
@Composable
fun SectionTitle(text: String, bottomPadding: Int = 10, topPadding: Int = 16) {
    Text(
        text,
        modifier = Modifier
            .padding(horizontal = 25.dp)
            .padding(top = topPadding.dp, bottom = bottomPadding.dp),
        color = MaterialTheme.colorScheme.FontSecondColor,
        fontSize = 14.sp,
        lineHeight = 14.sp,
    )
}

@Composable
fun CardContainer(
    content: @Composable ColumnScope.() -> Unit
) {
    // padding comes before background, so the white rounded card sits 16 dp in from each side;
    // fillMaxWidth then fills the space left inside that padding.
    Column(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .background(
                MaterialTheme.colorScheme.MyWhite,
                shape = RoundedCornerShape(15.dp)
            )
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        content = content
    )
}
