package com.eldavel.presentation

import com.eldavel.ui.state.CreateProgramState

/**
 * The program form state ProgramViewModel holds (createProgramState), as the route form's parts read it.
 */
typealias ProgramFormState = CreateProgramState
