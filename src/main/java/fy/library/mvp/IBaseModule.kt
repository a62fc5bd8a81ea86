/*
 * Empty marker interface that declares no members for implementers.
 */
package fy.library.mvp

interface IBaseModule
