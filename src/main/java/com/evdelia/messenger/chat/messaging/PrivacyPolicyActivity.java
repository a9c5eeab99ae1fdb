/*
 * Shows the policy_points string array from the app's resources as a vertical list, one row per
 * point, through PolicyAdapter.
 */
package com.evdelia.messenger.chat.messaging;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import chatui.PolicyAdapter;

import utils.OnlineStatusChecker;

/**
 * The privacy policy, one point per row.
 */
public class PrivacyPolicyActivity extends AppCompatActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_policy);
        RecyclerView policies = findViewById(R.id.recyclerPolicy);
        policies.setLayoutManager(new LinearLayoutManager(this));
        // getPolicies builds a new ArrayList from the resource array on each call, so the adapter
        // holds its own list and needs no network.
        policies.setAdapter(new PolicyAdapter(OnlineStatusChecker.getPolicies(this)));
    }
}
