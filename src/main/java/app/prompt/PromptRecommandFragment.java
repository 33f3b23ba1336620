package app.prompt;

import ai.keyboard.inputmethod.chatbot.gpt.R;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.databinding.AbstractRecyclerBinding;

import java.util.ArrayList;

public class PromptRecommandFragment extends Fragment {
    public static final int DEFAULT_TAB = 0;
    public String tabKey;
    public AbstractRecyclerBinding binding;
    public adapter.MultiTypeAdapter adapter;

    @Override
    public final void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);

        Bundle args = getArguments();
        String tab = null;
        if (null != args) {
            // The arguments must carry a "tab" asset path of a file in a language folder.
            // The path is read and sliced below.
            tab = getArguments().getString("tab");
        }

        String textContainer = CommonUtilsKt.readAssetText(this.getContext(), tab);
        // The tab key is the file's name without its folder and extension, e.g. "en/work.json"
        // gives "work", as AiApp seeds the hot prompts under "hot".
        tabKey = tab.substring(tab.lastIndexOf("/") + 1, tab.lastIndexOf("."));
        ArrayList prompt = CommonUtilsKt.parsePrompts(textContainer, tabKey);
        // onActivityCreated runs after onCreateView, so the adapter already exists when the list
        // is assigned.
        adapter.items = prompt;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        View view = inflater.inflate(R.layout.fragment_prompt_recommand, viewGroup, false);

        binding = (AbstractRecyclerBinding) mapper.getDataBinder(view, R.layout.fragment_prompt_recommand);

        adapter = new adapter.MultiTypeAdapter();
        adapter.register(RecommendedPrompt.class, new PromptAdapter());

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this.getContext());
        binding.recyclerView.setLayoutManager(linearLayoutManager);
        binding.recyclerView.setAdapter(adapter);

        return binding.getRoot();
    }
}
