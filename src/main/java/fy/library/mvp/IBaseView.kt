/*
 * Empty marker type that bounds the view parameter of presenters and screens.
 */
package fy.library.mvp

interface IBaseView
