package com.eldavel.ui.fragment

    // 클릭 리스너 구현 클래스
    // 인자로 onSearch 함수를 받아 실행하는 invoke 메서드 구현
    class SearchBoxOnClick(
        private val onSearch: () -> Unit
    ) : () -> Unit {
        /**
         * Runs the caller's onSearch each time the search row is tapped.
         */
        override fun invoke() {
            onSearch()
        }
    }
