/*
 * Copies the seven header views of the rush screen from the inflated layout into the target
 * fragment's fields, and clears them again on unbind. bind looks up each id through the Finder,
 * which fails with the quoted field description when a required view is missing, then casts the
 * view to the field's widget type. unbind nulls the same seven fields so the fragment keeps no
 * view references after its view is gone.
 */
package com.lanvovan.shoppingguide.ui.fragment.every;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app659960.R;

public class EveryRushFragment$$ViewBinder<T extends EveryRushFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // One scratch variable is reused for each lookup; each view is cast and stored before the
        // next lookup overwrites it.
        View _view;
        _view = (View) finder.findRequiredView(source, R.id.iv_every_rushing_banner, "field 'iv_every_rushing_banner'");
        target.iv_every_rushing_banner = (ImageView) finder.castView(_view, R.id.iv_every_rushing_banner, "field 'iv_every_rushing_banner'");
        _view = (View) finder.findRequiredView(source, R.id.linear_rushing_base, "field 'linear_rushing_base'");
        target.linear_rushing_base = (LinearLayout) finder.castView(_view, R.id.linear_rushing_base, "field 'linear_rushing_base'");
        _view = (View) finder.findRequiredView(source, R.id.iv_rushing_icon, "field 'iv_rushing_icon'");
        target.iv_rushing_icon = (ImageView) finder.castView(_view, R.id.iv_rushing_icon, "field 'iv_rushing_icon'");
        _view = (View) finder.findRequiredView(source, R.id.tv_rushing_title, "field 'tv_rushing_title'");
        target.tv_rushing_title = (TextView) finder.castView(_view, R.id.tv_rushing_title, "field 'tv_rushing_title'");
        _view = (View) finder.findRequiredView(source, R.id.linear_to_rush_base, "field 'linear_to_rush_base'");
        target.linear_to_rush_base = (LinearLayout) finder.castView(_view, R.id.linear_to_rush_base, "field 'linear_to_rush_base'");
        _view = (View) finder.findRequiredView(source, R.id.iv_to_rush_icon, "field 'iv_to_rush_icon'");
        target.iv_to_rush_icon = (ImageView) finder.castView(_view, R.id.iv_to_rush_icon, "field 'iv_to_rush_icon'");
        _view = (View) finder.findRequiredView(source, R.id.tv_to_rush_title, "field 'tv_to_rush_title'");
        target.tv_to_rush_title = (TextView) finder.castView(_view, R.id.tv_to_rush_title, "field 'tv_to_rush_title'");
    }

    @Override
    public void unbind(T target) {
        // Every field set in bind is cleared here; a field added to one method must be added to
        // the other.
        target.iv_every_rushing_banner = null;
        target.linear_rushing_base = null;
        target.iv_rushing_icon = null;
        target.tv_rushing_title = null;
        target.linear_to_rush_base = null;
        target.iv_to_rush_icon = null;
        target.tv_to_rush_title = null;
    }
}
