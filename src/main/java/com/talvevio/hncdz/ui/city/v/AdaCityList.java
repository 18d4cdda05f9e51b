/*
 * Builds a sectioned city list for a ListView. The constructor copies the given cities, sorts them
 * by pinyin and puts a header entry at position 0. It then scans the list once to record where
 * each first letter begins, so that a side letter index can jump there through getLetterPosition.
 * Position 0 is drawn as a grid over the separate hot-city list, and each later position is drawn
 * as a city row with an optional letter header. Clicks of both kinds go to the single
 * OnCityClickListener.
 */
package com.talvevio.hncdz.ui.city.v;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.talvevio.hncdz.R;
import com.talvevio.hncdz.model.bean.CityLatLngInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Pattern;

public class AdaCityList extends BaseAdapter {
    /**
     * The two row types match the values from getItemViewType: 0 for the grid and 1 for city rows.
     */
    private static final int VIEW_TYPE_COUNT = 2;
    private LayoutInflater inflater;
    /**
     * After construction it holds the header entry at index 0, followed by the sorted cities, so
     * city data starts at index 1.
     */
    private List<CityLatLngInfo> mCities = new ArrayList<>();
    private Context mContext;
    /*存放GridView的数据*/
    private List<CityLatLngInfo> hotCityList = new ArrayList<>();
    /*排序要存放的数据：key为首字母，value为相应字母在ListView中的位置*/
    private HashMap<String, Integer> letterIndexes;
    /*右侧的字母列*/
    private String[] sections;
    /**
     * Null until setOnCityClickListener is called; until then, clicks in the grid and on names are
     * ignored.
     */
    private OnCityClickListener onCityClickListener;

    /**
     * 设置字母索引实现对应关系
     *
     * @param letter 首字母
     * @return 该字母在列表中的位置，没有则为-1
     */
    public int getLetterPosition(String letter) {
        // Example: if cities starting with "B" begin at row 5, getLetterPosition("B") returns 5; a
        // letter with no cities returns -1.
        Integer integer = letterIndexes.get(letter);
        return integer == null ? -1 : integer;
    }

    public AdaCityList(Context context, List<CityLatLngInfo> cities,
                       List<CityLatLngInfo> hotCity) {
        this.mContext = context;
        // addAll copies the caller's entries, so the later sorting and the inserted header leave
        // the caller's list unchanged.
        mCities.addAll(cities);
        inflater = LayoutInflater.from(context);
        if (mCities == null) {
            mCities = new ArrayList<>();
        } else {
            sortCityList();
        }
        // The header is inserted after sorting, so it stays at index 0 whatever its pinyin is.
        addHotCity();
        // Only the grid row reads this list, and it is kept as the given reference, not copied.
        hotCityList = hotCity;
        //获取侧边筛选导航栏内容
        int length = mCities.size();
        letterIndexes = new HashMap<String, Integer>();
        sections = new String[length];
        // sections receives a letter only at the first index of each run, and all other slots stay
        // null. Example: pinyins R (header), anhui, aomen, beijing give sections[0]="R",
        // sections[1]="A" and sections[3]="B", with letterIndexes {R=0, A=1, B=3}. If a letter
        // starts a second, later run, put replaces the earlier index.
        for (int i = 0; i < length; i++) {
            // 获取这行的字母是否跟其前一行相同，来判断是否展示
            String currentStr = getFirstLetter(mCities.get(i).getPinYin());
            String previewStr = (i - 1) >= 0 ? getFirstLetter(mCities.get(i - 1).getPinYin())
                    : "";
            if (!TextUtils.equals(currentStr, previewStr)) {
                letterIndexes.put(currentStr, i);
                sections[i] = currentStr;
            }
        }
    }


    /**
     * 添加热门城市数据
     */
    private void addHotCity() {
        CityLatLngInfo cityEntity = new CityLatLngInfo();
        cityEntity.setName("热门城市");
        cityEntity.setCity("1");
        // The pinyin "R" gives the header the first letter "R" in the letter scan and in the row
        // headers.
        cityEntity.setPinYin("R");
        mCities.add(0, cityEntity);
    }

    @Override
    public int getViewTypeCount() {
        return VIEW_TYPE_COUNT;
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 maps to type 0, and every later position maps to type 1.
        return position >= 1 ? 1 : position;
    }

    @Override
    public int getCount() {
        return mCities == null ? 0 : mCities.size();
    }

    @Override
    public CityLatLngInfo getItem(int position) {
        return mCities == null ? null : mCities.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view;
        int type = getItemViewType(position);
        switch (type) {
            case 0:
                // The grid row is inflated anew on each call instead of reusing convertView, and a
                // new HotCityGridAdapter is built over hotCityList each time.
                convertView = inflater.inflate(R.layout.view_hot_city, parent, false);
                view = convertView.findViewById(R.id.gridview_hot_city);
                final HotCityGridAdapter hotCityGridAdapter = new HotCityGridAdapter(mContext,
                        hotCityList);
                ((WrapHeightGridView) view).setAdapter(hotCityGridAdapter);
                ((WrapHeightGridView) view)
                        .setOnItemClickListener(new AdapterView.OnItemClickListener() {

                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position,
                                                    long id) {
                                if (null != onCityClickListener) {
                                    // The click hands over the item from the grid's own adapter,
                                    // so the position refers to hotCityList and not to mCities.
                                    onCityClickListener.onCityClick(hotCityGridAdapter.getItem(position));
                                }
                            }
                        });
                break;
            case 1:
                final CityViewHolder cityViewHolder;
                // A recycled row carries its holder in the view tag, so the three findViewById
                // lookups run only when the row is first inflated.
                if (convertView == null) {
                    convertView = inflater.inflate(R.layout.item_city_listview, parent, false);
                    cityViewHolder = new CityViewHolder();
                    cityViewHolder.letter = (TextView) convertView.findViewById(R.id.tv_item_city_listview_letter);
                    cityViewHolder.name = (TextView) convertView.findViewById(R.id.tv_item_city_listview_name);
                    cityViewHolder.divider = convertView.findViewById(R.id.v_divider);
                    convertView.setTag(cityViewHolder);
                } else {
                    cityViewHolder = (CityViewHolder) convertView.getTag();
                }
                if (position >= 1) {
                    String name = mCities.get(position).getName();
                    cityViewHolder.name.setText(name);
                    //获取当前与上一个首字母
                    String currentStr = getFirstLetter(mCities.get(position).getPinYin());
                    // The previous row decides whether a header is shown. For position 1 the
                    // previous row is the header entry with letter "R", so a first city whose
                    // pinyin starts with R gets a divider instead of a letter.
                    String previewStr = (position - 1) >= 0
                            ? getFirstLetter(mCities.get(position - 1).getPinYin()) : "";
                    // Letter and divider are always set to opposite visibility, because a recycled
                    // row may carry either state.
                    if (!TextUtils.equals(currentStr, previewStr)) {//判断是否是同一个拼音开头
                        cityViewHolder.letter.setVisibility(View.VISIBLE);
                        cityViewHolder.divider.setVisibility(View.GONE);
                        cityViewHolder.letter.setText(currentStr);
                    } else {
                        cityViewHolder.divider.setVisibility(View.VISIBLE);
                        cityViewHolder.letter.setVisibility(View.GONE);
                    }
                    // The listener is replaced on each bind, so a recycled row reports its current
                    // position and not the one it was created for.
                    cityViewHolder.name.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (null != onCityClickListener) {
                                onCityClickListener.onCityClick(mCities.get(position));
                            }
                        }
                    });
                }
                break;

            default:
                break;
        }
        return convertView;
    }

    public void setOnCityClickListener(OnCityClickListener onCityClickListener) {
        this.onCityClickListener = onCityClickListener;
    }

    public interface OnCityClickListener {
        void onCityClick(CityLatLngInfo cityEntity);

        void onLocateClick();
    }

    /**
     * 取拼音的首字母并将小写变成大写；0、1、2分别对应定位、热门、全国，其他字符归为Z
     *
     * @param str 拼音
     * @return 分组用的首字母
     */
    public static String getFirstLetter(String str) {
        // Only the first character is examined. Examples: "beijing" gives "B", "1" gives the hot
        // group label, and both "" and "@" give "Z".
        if (TextUtils.isEmpty(str)) {
            return "Z";
        }
        str = str.substring(0, 1);
        String pattern = "^[A-Za-z]+$";
        // The pattern is compiled anew on each call.
        if (Pattern.compile(pattern).matcher(str).matches()) {
            return str.toUpperCase();
        } else {
            return "0".equals(str) ? "定位" : "1".equals(str) ? "热门" : "2".equals(str) ? "全国" : "Z";
        }
    }

    /**
     * 排序的方法
     */
    public void sortCityList() {
        // An empty pinyin counts as "Z", "@" sorts before everything and "#" after everything. All
        // other pairs use String.compareTo on the full pinyin, which is case sensitive, so
        // "Zhengzhou" sorts before "anqing".
        Comparator<CityLatLngInfo> comparator = new Comparator<CityLatLngInfo>() {

            @Override
            public int compare(CityLatLngInfo cityEntity1, CityLatLngInfo cityEntity2) {
                //所有比较的对象
                String headerValue1 = cityEntity1.getPinYin();
                if (TextUtils.isEmpty(headerValue1)) {
                    headerValue1 = "Z";
                }
                String headerValue2 = cityEntity2.getPinYin();
                if (TextUtils.isEmpty(headerValue2)) {
                    headerValue2 = "Z";
                }
                if (headerValue1.equals("@")
                        || headerValue2.equals("#")) {
                    return -1;
                } else if (headerValue1.equals("#")
                        || headerValue2.equals("@")) {
                    return 1;
                } else {
                    return headerValue1.compareTo(headerValue2);
                }
            }
        };
        // Sorts mCities in place; the constructor calls this before the header entry is added.
        Collections.sort(mCities, comparator);
    }

    /**
     * Stored in each row's tag so that a recycled row can reuse its view lookups.
     */
    public static class CityViewHolder {
        TextView name;
        TextView letter;
        View divider;
    }
}
