/*
 * Connects the ten view fields of FooterViewHolder to views with the same ids in the footer layout
 * when ButterKnife binds the holder, and sets all ten back to null on unbind. bind looks up each
 * view as required and casts it to the field's type. The footer layout must therefore contain
 * every id with a matching view class, or binding fails at that field.
 */
package com.lanvovan.shoppingguide.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app659960.R;

/**
 * 说明：footer绑定辅助类
 */
public class FooterViewHolder$$ViewBinder<T extends FooterViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.linear_foot_view_loading = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.linear_foot_view_loading, "field 'linear_foot_view_loading'"), R.id.linear_foot_view_loading, "field 'linear_foot_view_loading'");
        // The progress and tv_load_prompt ids carry the same names FixFooterViewHolder binds, so
        // both footer layouts use these ids.
        target.progress = (ProgressBar) finder.castView((View) finder.findRequiredView(source, R.id.progress, "field 'progress'"), R.id.progress, "field 'progress'");
        target.tv_load_prompt = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_load_prompt, "field 'tv_load_prompt'"), R.id.tv_load_prompt, "field 'tv_load_prompt'");
        // The error row, its icon and its text are bound separately because FooterViewHolder shows
        // the row and sets the text itself.
        target.linear_foot_view_error = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.linear_foot_view_error, "field 'linear_foot_view_error'"), R.id.linear_foot_view_error, "field 'linear_foot_view_error'");
        target.iv_error_net = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_error_net, "field 'iv_error_net'"), R.id.iv_error_net, "field 'iv_error_net'");
        target.tv_load_error = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_load_error, "field 'tv_load_error'"), R.id.tv_load_error, "field 'tv_load_error'");
        target.linear_foot_view_end_normal = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.linear_foot_view_end_normal, "field 'linear_foot_view_end_normal'"), R.id.linear_foot_view_end_normal, "field 'linear_foot_view_end_normal'");
        target.tv_load_end_normal = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_load_end_normal, "field 'tv_load_end_normal'"), R.id.tv_load_end_normal, "field 'tv_load_end_normal'");
        target.linear_foot_view_end_every_rush = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.linear_foot_view_end_every_rush, "field 'linear_foot_view_end_every_rush'"), R.id.linear_foot_view_end_every_rush, "field 'linear_foot_view_end_every_rush'");
        // The five LinearLayout rows bound here are the alternatives FooterViewHolder switches
        // between: loading, error, normal end, every-rush end and every-rush new-year end.
        target.linear_foot_view_end_every_rush_new_year = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.linear_foot_view_end_every_rush_new_year, "field 'linear_foot_view_end_every_rush_new_year'"), R.id.linear_foot_view_end_every_rush_new_year, "field 'linear_foot_view_end_every_rush_new_year'");
    }

    @Override
    public void unbind(T target) {
        // Each field bound in bind is cleared here, so the holder keeps no reference to the footer
        // views after unbind.
        target.linear_foot_view_loading = null;
        target.progress = null;
        target.tv_load_prompt = null;
        target.linear_foot_view_error = null;
        target.iv_error_net = null;
        target.tv_load_error = null;
        target.linear_foot_view_end_normal = null;
        target.tv_load_end_normal = null;
        target.linear_foot_view_end_every_rush = null;
        target.linear_foot_view_end_every_rush_new_year = null;
    }
}
