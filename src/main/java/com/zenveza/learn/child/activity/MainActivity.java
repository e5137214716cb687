/*
 * Home menu with five image buttons that open the learning screens. The digit button opens
 * DigitalActtivity. The four operation buttons open CalculateActivity with an "opt" extra of 0 to
 * 3, which CalculateActivity maps to addition, subtraction, multiplication and division in that
 * order.
 */
package com.zenveza.learn.child.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zenveza.learn.child.R;

public class MainActivity extends BaseActivity implements View.OnClickListener {

    private ImageView digtail_btn, addition_btn, subtraction_btn, multiplication_btn, division_btn;
    private LinearLayout mAdContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        digtail_btn = findViewById(R.id.digtail_btn);
        addition_btn = findViewById(R.id.addition_btn);
        subtraction_btn = findViewById(R.id.subtraction_btn);
        multiplication_btn = findViewById(R.id.multiplication_btn);
        division_btn = findViewById(R.id.division_btn);

        mAdContainer = findViewById(R.id.ad_banner_view);

        // The activity itself handles all five clicks and tells them apart by view id in onClick.
        digtail_btn.setOnClickListener(this);
        addition_btn.setOnClickListener(this);
        subtraction_btn.setOnClickListener(this);
        multiplication_btn.setOnClickListener(this);
        division_btn.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Each case builds its own intent inside a block so the local name intent can be reused.
        // The opt values here must stay in step with the switch in CalculateActivity.chooseOpt,
        // where an unknown value shows nothing.
        switch (view.getId()) {
            case R.id.digtail_btn:
                startActivity(new Intent(MainActivity.this, DigitalActtivity.class));
                break;
            case R.id.addition_btn: {
                Intent intent = new Intent(MainActivity.this, CalculateActivity.class);
                intent.putExtra("opt", 0);
                startActivity(intent);
                break;
            }
            case R.id.subtraction_btn: {
                Intent intent = new Intent(MainActivity.this, CalculateActivity.class);
                intent.putExtra("opt", 1);
                startActivity(intent);
                break;
            }
            case R.id.multiplication_btn: {
                Intent intent = new Intent(MainActivity.this, CalculateActivity.class);
                intent.putExtra("opt", 2);
                startActivity(intent);
                break;
            }
            case R.id.division_btn: {
                Intent intent = new Intent(MainActivity.this, CalculateActivity.class);
                intent.putExtra("opt", 3);
                startActivity(intent);
                break;
            }
            default:
                break;
        }
    }
}
