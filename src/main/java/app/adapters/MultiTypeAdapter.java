/*
 * Builds and binds rows for one list style chosen by kind, reading each row's item from items by
 * position. onCreateViewHolder inflates the layout and holder for that kind and stores in context
 * either the parent's Context (kinds 0 to 4) or the current wallet address (other kinds).
 * onBindViewHolder then casts the holder and the item to the types kind implies and fills views
 * found by id. Word rows (kind 3) and address rows attach listeners that post events to the
 * default EventBus.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.auth.TextOption;
import app.store.AddressStore;
import app.text.FormatUtils;
import app.util.AppLogger;

import com.quarovia.depoc.R;
import com.quarovia.depoc.modals.apis.responses.NftResponse;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import java.util.ArrayList;
import java.util.Objects;

/**
 * One adapter class serving six list styles. kind picks the layout, the holder class and how each
 * item is read: 0, 2, 3 and 4 expect TextOption, 1 expects NftResponse, and any other value expects
 * String addresses.
 */
final public class MultiTypeAdapter extends RecyclerView.Adapter {


    /**
     * items is kept by reference, so the caller's later changes show once the adapter is notified;
     * kind never changes after construction.
     */
    public final ArrayList items; public final int kind;
    /**
     * Holds a Context for kinds 0 to 4 and a String address for any other kind; only the address
     * branch of onBindViewHolder reads it.
     */
    public Object context;

    public MultiTypeAdapter(int type, ArrayList items) {
        super();

        this.items = items;
        this.kind = type;
        // For kind 5, context starts as a String, so it is already a String before the first
        // onCreateViewHolder replaces it with the current wallet address.
        if (type == 5) {
            this.context = "";
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Switches on kind, not viewType: getItemViewType is not overridden, so every row of one
        // adapter shares a style.
        switch (kind) {
            case 0: {

                // Each create call overwrites context with the parent's Context.
                setContext(parent.getContext());

                LayoutInflater inflater = LayoutInflater.from(parent.getContext());
                View view = inflater.inflate(R.layout.word_index, parent, false);

                return new WordIndexHolder(view);
            }
            case 1: {
                setContext(parent.getContext());
                LayoutInflater inflater = LayoutInflater.from(parent.getContext());
                View view = inflater.inflate(R.layout.nft_card, parent, false);

                return new NftHolder(view);
            }
            case 2: {

                setContext(parent.getContext());
                LayoutInflater inflater = LayoutInflater.from(parent.getContext());

                View view = inflater.inflate(R.layout.tutorial_page, parent, false);

                // Tutorial pages use ErrorHolder, and onBindViewHolder case 2 casts back to the
                // same class, so the two must change together.
                return new ErrorHolder(view);
            }
            case 3: {

                setContext(parent.getContext());
                LayoutInflater inflater = LayoutInflater.from(parent.getContext());
                View view = inflater.inflate(R.layout.word, parent, false);

                return new WordHolder(view);
            }
            case 4: {

                setContext(parent.getContext());

                LayoutInflater inflater = LayoutInflater.from(parent.getContext());

                View view = inflater.inflate(R.layout.tutorial, parent, false);

                return new TutorialHolder(view);
            }
            default: {

                // Stores the current wallet address instead of a Context and reads it again on
                // each create, so binds after a newer create compare against the latest value.
                context = AppLogger.orEmpty(AddressStore.INSTANCE.currentWallet());

                LayoutInflater inflater = LayoutInflater.from(parent.getContext());
                View view = inflater.inflate(R.layout.phrase, parent, false);

                return new PhraseHolder(view);
            }
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (kind) {
            case 0: {

                WordIndexHolder wordIndexHolder = (WordIndexHolder) holder;

                TextOption word = (TextOption) items.get(position);

                View view = wordIndexHolder.itemView;

                TextView tvWordCount = view.findViewById(R.id.tv_word_count);

                // The null check skips a missing counter view. The zero-based kind is shown
                // one-based: kind 0 displays 1, kind 11 displays 12.
                if (tvWordCount != null)
                    tvWordCount.setText(String.valueOf(word.kind + 1));

                TextView tvWord = view.findViewById(R.id.tv_word);

                if (tvWord != null)
                    tvWord.setText(word.text);
                break;
            }
            case 1: {

                NftHolder nftHolder = (NftHolder) holder;

                NftResponse nft = (NftResponse) items.get(position);

                View view = nftHolder.itemView;

                ImageView ivNft = view.findViewById(R.id.iv_nft);
                // Glide loads the image URL with center crop and shows the nft_error drawable if
                // the load fails.
                if (ivNft != null) {

                    Glide.with(view.getContext()).load(nft.getImageUrl()).centerCrop().error(ContextCompat.getDrawable(view.getContext(), R.drawable.nft_error)).into(ivNft);
                }
                String description = nft.getDescription();
                boolean hasDescription = (description != null) && description.length() > 0;
                if (hasDescription) {
                    if (description.length() > 100) {
                        description = description.replace("\n", " ").substring(0, 100);
                    }
                }
                ((TextView) view.findViewById(R.id.tv_nft_id)).setText(nft.getTitle());
                TextView tvCreator = view.findViewById(R.id.tv_creator);
                if (tvCreator != null) {

                    tvCreator.setText(nft.getCreatedBy());
                }
                ImageView photo = view.findViewById(R.id.iv_creator_photo);
                if (photo != null) {

                    // The creator avatar falls back to the plus drawable when its load fails.
                    Glide.with(view.getContext()).load(nft.getCreatorAvatar()).centerCrop().error(ContextCompat.getDrawable(view.getContext(), R.drawable.plus)).into(photo);
                }
                break;
            }
            case 2: {

                ErrorHolder errorHolder = (ErrorHolder) holder;
                // The item is cast to TextOption on the next line, so a different type throws
                // ClassCastException while binding.
                Object page = items.get(position);

                // Each tutorial page shows its TextOption's text.
                ((TextView) errorHolder.itemView.findViewById(R.id.tv_tutorial)).setText(((TextOption) page).text);
                break;
            }
            case 3: {

                WordHolder wordHolder = (WordHolder) holder;

                TextOption word = (TextOption) items.get(position);

                View view = wordHolder.itemView;

                TextView tvWord = view.findViewById(R.id.tv_word_item);
                if (tvWord != null) {

                    tvWord.setText(word.text);

                }
                LinearLayout llCaution = view.findViewById(R.id.ll_caution);
                if (llCaution != null) {

                    // The caution row shows only when checked is true and the confirmed row only
                    // when pending is true; otherwise each is set to GONE, so a recycled row never
                    // keeps an earlier item's state.
                    llCaution.setVisibility(word.checked ? View.VISIBLE : View.GONE);
                }
                LinearLayout llConfirmed = view.findViewById(R.id.ll_confirmed);
                if (llConfirmed != null) {

                    llConfirmed.setVisibility(word.pending ? View.VISIBLE : View.GONE);
                }
                // A new listener is set on every bind, so a recycled view carries this row's word
                // and position; clicking posts a WordSelectedEvent with both.
                view.setOnClickListener(new PositionClickListener(word, position, 1));
                break;
            }
            case 4: {

                TutorialHolder tutorialHolder = (TutorialHolder) holder;

                TextOption value = (TextOption) items.get(position);

                View view = tutorialHolder.itemView;

                TextView tvTutorialCount = view.findViewById(R.id.tv_tutorial_count);

                // Same one-based numbering as kind 0: value.kind 2 shows 3.
                if (tvTutorialCount != null)
                    tvTutorialCount.setText(String.valueOf(value.kind + 1));

                TextView tvTutorial = view.findViewById(R.id.tv_tutorial);

                if (tvTutorial != null)
                    tvTutorial.setText(value.text);
                break;
            }
            default: {
                PhraseHolder phraseHolder = (PhraseHolder) holder;

                String address = (String) items.get(position);
                // Objects.equals tolerates a null address or context; only the row whose address
                // equals context gets its radio button checked, e.g. with context equal to the
                // second address only position 1 is checked.
                boolean active = Objects.equals(address, context);

                View view = phraseHolder.itemView;

                TextView tvAddress = view.findViewById(R.id.tv_address_link);
                if (tvAddress != null) {

                    // Only the displayed text is shortened; the listener still carries the full
                    // address.
                    tvAddress.setText(FormatUtils.abbreviate(address));
                    tvAddress.setOnClickListener(new AddressClickListener(address, position, 0));
                }
                RadioButton rbAddress = view.findViewById(R.id.rb_address);
                if (rbAddress != null) {

                    rbAddress.setChecked(active);
                    // The link and the radio button both post an AddressSelectedEvent with the
                    // full address; their mode argument differs but leads to the same event.
                    rbAddress.setOnClickListener(new AddressClickListener(address, position, 1));
                }
            }
        }
    }

    /**
     * Every branch stores ctx, so the result is the same for any kind; this class calls it only
     * from onCreateViewHolder for kinds 0 to 4.
     */
    public final void setContext(Context ctx) {

        switch (kind) {
            case 0: {
                this.context = ctx;
                break;
            }
            case 1: {
                this.context = ctx;
                break;
            }
            case 2: {
                this.context = ctx;
                break;
            }
            case 3: {
                this.context = ctx;
                break;
            }
            default: {
                this.context = ctx;
            }
        }
    }

    @Override
    public int getItemCount() {

        // Every branch returns the size of items, so the count does not depend on kind.
        switch (kind) {
            case 0: {
                return items.size();
            }
            case 1: {
                return items.size();
            }
            case 2: {
                return items.size();
            }
            case 3: {
                return items.size();
            }
            case 4: {
                return items.size();
            }
            default: {
                return this.items.size();
            }
        }
    }
}
