/*
 * Defines a two-value enum, TURNOVER or ASSIGNMENT, naming a manager action.
 */
package com.privivel.crm_workflows.showroom.views.composing

enum class ManagerAction { TURNOVER, ASSIGNMENT }
