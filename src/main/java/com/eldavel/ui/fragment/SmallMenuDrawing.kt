package com.eldavel.ui.fragment

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

    // Canvas 위에 그려질 그래픽 요소 생성하는 Lambda 구현 객체
    // 파라미터: DrawScope (그래픽 요소를 그릴 수 있는 객체)
    object SmallMenuDrawing : (DrawScope) -> Unit {
        override operator fun invoke(drawScope: DrawScope) {
            // drawScope를 사용하여 Canvas 위에 그래픽 요소 그림
            // 원 그리는 함수
            val canvasDrwScope = drawScope
            // The circle is centered on the canvas by default. Its radius is 0.8 of the shorter
            // side, so a 40×50 canvas gets a 32px radius.
            canvasDrwScope.drawCircle(
                color = Color(247, 96, 132),  // 원의 색상
                radius = canvasDrwScope.size.minDimension * 0.8F  // 원의 반지름, 캔버스 크기의 80%
            )
        }
    }
