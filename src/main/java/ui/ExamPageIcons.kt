package ui

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material.icons.filled.Share
import androidx.compose.runtime.Composable

/** The icons of the exam child page's top bar (IconButton contents). */
object ExamPageIcons {
    val noticeIcon: @Composable () -> Unit = { Icon(Icons.Filled.Notifications, contentDescription = "Notice") }
    val shareIcon: @Composable () -> Unit = { Icon(Icons.Filled.Share, contentDescription = "Share") }
}
