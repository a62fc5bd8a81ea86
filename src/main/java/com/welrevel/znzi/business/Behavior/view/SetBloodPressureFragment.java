/*
 * Shows two ruler pickers for high and low blood pressure and mirrors each picked value into a
 * text label and a float field. onCreateView inflates the layout and binds views before it calls
 * setListener, because setListener uses the bound rulers. Both rulers share the same generated
 * scale from 0 to 250. onDestroyView releases the bindings, so the view fields are null from then
 * until the next onCreateView.
 */
package com.welrevel.znzi.business.Behavior.view;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.welrevel.znzi.R;

import fy.library.views.linearrulerview.FloatDataProvider;
import fy.library.views.linearrulerview.LinearRulerView;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class SetBloodPressureFragment extends Fragment {


    Unbinder unbinder;
    @BindView(R.id.tvSetBloodPressureHint)
    TextView tvSetBloodPressureHint;
    @BindView(R.id.tvHighValue)
    TextView tvHighValue;
    @BindView(R.id.lrvHighPressure)
    LinearRulerView lrvHighPressure;
    @BindView(R.id.tvLowerValue)
    TextView tvLowerValue;
    @BindView(R.id.lrvLowerPressure)
    LinearRulerView lrvLowerPressure;
    /**
     * Last value reported by each ruler; 0 until that ruler's first change callback.
     */
    float highPressure;
    float lowerPressure;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_set_blood_pressure, container, false);
        unbinder = ButterKnife.bind(this, view);
        setListener();
        return view;
    }

    private void setListener() {
        // Each ruler gets its own list, since getBloodPressureData builds a new one on every call.
        lrvHighPressure.setData(new FloatDataProvider() {
            @NotNull
            @Override
            public List<Float> providerFloatData() {
                return getBloodPressureData();
            }

            @Override
            public void onValueChange(float value) {
                // %s formats the float with Float.toString, so 120 shows as 120.0 and 85.5 as
                // 85.5.
                tvHighValue.setText(String.format("%s",value));
                highPressure = value;
            }
        });

        lrvLowerPressure.setData(new FloatDataProvider() {
            @NotNull
            @Override
            public List<Float> providerFloatData() {
                return getBloodPressureData();
            }

            @Override
            public void onValueChange(float value) {
                tvLowerValue.setText(String.format("%s",value));
                lowerPressure = value;
            }
        });
    }

    /**
     * Builds 2501 values from 0.0 to 250.0 in steps of 0.1. Each value is an index divided by 10
     * rather than a running sum of 0.1, so float error does not build up: the element at index
     * 1200 is exactly 120.0, not a drifted total.
     */
    private List<Float> getBloodPressureData(){
        List<Float> bloodPressureData = new ArrayList<>();
        float floatValue = 0f;
        for (int i = 0; i <= 2500; i++) {
            bloodPressureData.add(floatValue);
            floatValue = (i + 1) / 10f;  //步长0.1
        }
        return bloodPressureData;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields; the binding allows this only once, and a second unbind
        // throws.
        unbinder.unbind();
    }
}
