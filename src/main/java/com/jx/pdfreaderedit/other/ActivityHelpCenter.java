/*
 * Shows two lists of help titles, each read from its own string array and shown in its own
 * RecyclerView with a fresh TopicAdapter. A tap on a row calls openTopic with that row's title,
 * which builds the detail URL from ApiConfig.baseUrl and the encoded title. The page then opens in
 * ActivityWebView, with the title bar text and the customer service icon passed as intent extras.
 */
package com.jx.pdfreaderedit.other;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jx.pdfreaderedit.R;
import com.jx.pdfreaderedit.databinding.ActivityHelpCenterBinding;
import com.jx.pdfreaderedit.databinding.HelpCenterItemBinding;

import unnamed.ApiConfig;
import unnamed.UiUtils;

/**
 * Help: the how-to topics and the frequent questions; a topic opens its page of the app's server.
 */
public class ActivityHelpCenter extends AppCompatActivity {
    public ActivityHelpCenterBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityHelpCenterBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The title bar's back action only finishes this activity.
        UiUtils.showTitleBar(this, binding.hcTitle.getRoot(), "帮助中心", v -> finish());
        showTopics(binding.helpUseList, getResources().getStringArray(R.array.help_use_titles));
        showTopics(binding.helpOftenList, getResources().getStringArray(R.array.help_often_titles));
    }

    public final void showTopics(RecyclerView list, String[] titles) {
        // A LinearLayoutManager stacks the rows vertically; each list needs its own manager.
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(new TopicAdapter(titles));
    }

    public final void openTopic(String title) {
        Intent intent = new Intent(this, ActivityWebView.class);
        // Uri.encode keeps the title a single query value, so "A&B" becomes "A%26B" rather than
        // splitting into a second parameter; spaces and non-ASCII characters are escaped the same
        // way.
        intent.putExtra("show_url", ApiConfig.baseUrl + "/Index/Help/detail?title=" + Uri.encode(title));
        intent.putExtra("title_text", title);
        // ActivityWebView reads this flag to show its customer service icon, which it shows only
        // when the flag is true.
        intent.putExtra("isNeedKefu", true);
        startActivity(intent);
    }

    public class TopicAdapter extends RecyclerView.Adapter<TopicAdapter.Holder> {
        /**
         * The array is kept as passed; getItemCount and onBindViewHolder both index into it.
         */
        public final String[] titles;

        public TopicAdapter(String[] titles) {
            this.titles = titles;
        }

        public class Holder extends RecyclerView.ViewHolder {
            public final HelpCenterItemBinding item;

            public Holder(HelpCenterItemBinding item) {
                super(item.getRoot());
                this.item = item;
            }
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(HelpCenterItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            String title = titles[position];
            holder.item.tvTutorialTitle.setText(title);
            // The lambda captures this row's title; rebinding a recycled holder replaces the
            // listener, so a tap opens the title now shown.
            holder.item.getRoot().setOnClickListener(v -> openTopic(title));
        }

        @Override
        public int getItemCount() {
            // An empty array gives an empty list with no rows.
            return titles.length;
        }
    }
}
