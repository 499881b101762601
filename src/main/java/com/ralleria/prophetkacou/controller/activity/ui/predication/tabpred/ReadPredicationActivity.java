package com.ralleria.prophetkacou.controller.activity.ui.predication.tabpred;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

public class ReadPredicationActivity extends AppCompatActivity {

    public boolean is_in_action_mode1 = false;
    public boolean is_in_action_mode2 = false;
    public ArrayList<Integer> selected_position1 = new ArrayList<>();
    public ArrayList<Integer> selected_position2 = new ArrayList<>();
}
